/*
 * Closes the reward task detail screen's dialog, which it reaches through the activity's static
 * getDialog accessor. It then passes the clicked view to Sensors Analytics click tracking.
 */
package app.ui.reward.task.detail.callback;

import android.view.View;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogCloseListener implements View.OnClickListener {
    public final SelriRioDetailActivity activity;

    public DialogCloseListener(SelriRioDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SelriRioDetailActivity.getDialog(activity).dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
