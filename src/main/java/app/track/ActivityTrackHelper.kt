package app.track

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Keyboard handling of a page when the user submits a form.
 */
object ActivityTrackHelper {

    /**
     * Hides the soft keyboard of the page's focused view.
     */
    @JvmStatic
    fun track(activity: Activity) {
        val view = activity.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
