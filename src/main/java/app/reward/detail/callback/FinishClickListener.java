/*
 * Click handler that finishes the record activity, which returns the user to the previous screen
 * in the back stack, and then reports the view click to the analytics auto-track helper.
 */
package app.reward.detail.callback;

import android.view.View;

import com.hikvision.security.support.b2b.progresstask.FinishRecordActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FinishClickListener implements View.OnClickListener {

    public final FinishRecordActivity activity;

    public FinishClickListener(FinishRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
