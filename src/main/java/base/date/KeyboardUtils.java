/*
 * Hides the soft keyboard using the window token of the given view.
 */
package base.date;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

@Deprecated
public class KeyboardUtils {

  public static void hideKeyboard(Activity activity, View focusView) {
    InputMethodManager inputMethodManager =
        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The hide request is sent only while the input method manager reports itself active.
    if (inputMethodManager.isActive()) {
      inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }
  }
}
