/*
 * Dialog key handler that treats the back key as closing both the dialog and the activity at the
 * top of ActivityStack.
 */
package app.task;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.activity.ActivityStack;

import com.dalsabex.base.mvc.NewBaseActivity;

public class BackKeyListener implements DialogInterface.OnKeyListener {

    public final NewBaseActivity activity;

    public BackKeyListener(NewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key is consumed, and only its down event dismisses and finishes.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            // The back key's up event is consumed too, so it never reaches the dialog's default
            // back handling.
            return true;
        }
        dialog.dismiss();
        ActivityStack.getInstance().getTopActivity().finish();
        return true;
    }
}
