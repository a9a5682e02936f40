/*
 * Click listener that closes the publish-instruction screen by finishing the activity, with no
 * result set here, and then reports the click to the analytics tracking helper.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.PublishInstructionActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InstructionCloseClickListener implements View.OnClickListener {

    public final PublishInstructionActivity activity;

    public InstructionCloseClickListener(PublishInstructionActivity activity) {

        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
