/*
 * On dialog dismissal, stops the activity's loading animation and clears the animation from its
 * loading image, doing nothing when no animation exists.
 */
package app.task;

import android.content.DialogInterface;

import com.dalsabex.base.mvc.NewBaseActivity;

public class DismissListener implements DialogInterface.OnDismissListener {

    public final NewBaseActivity activity;

    public DismissListener(NewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (NewBaseActivity.getLoadingAnimation(activity) != null) {
            NewBaseActivity.getLoadingAnimation(activity).stop();
            NewBaseActivity.getLoadingImage(activity).clearAnimation();
        }
    }
}
