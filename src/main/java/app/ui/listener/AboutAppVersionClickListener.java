/*
 * Counts taps on the about screen in the activity's shared clickCount field and opens the develop
 * dialog once five taps are counted. From the fourth tap a toast shows how many taps remain. Each
 * counted tap also restarts a 1.5-second delayed message 0 on the activity's WeakHandler.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.AboutAppActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.callbacks.toast.ToastUtils;

public class AboutAppVersionClickListener implements View.OnClickListener {

    public final AboutAppActivity activity;

    public AboutAppVersionClickListener(AboutAppActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        // At a count of 5 the dialog opens and the method returns before incrementing, so the
        // count stays at 5.
        if (activity.clickCount == 5) {
            activity.showDevelopDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (activity.clickCount >= 3) {
            // At counts 3 and 4 the toast shows 5 minus the count, which is 2 and then 1 remaining
            // tap.
            ToastUtils.show("再点击" + (5 - activity.clickCount) + "次打开开发者设置");
        }

        activity.clickCount++;

        if (activity.handler == null) {
            activity.handler = new AboutAppActivity.WeakHandler(activity);
        }

        // Removing the pending message first leaves only one queued, so the 1500 ms delay restarts
        // from the latest tap.
        activity.handler.removeMessages(0);
        activity.handler.sendEmptyMessageDelayed(0, 1500);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
