/*
 * Back button handler for the consult screen. It finishes the activity and then records the click
 * with the analytics helper.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.ConsultActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ConsultBackClickListener implements View.OnClickListener {

    public final ConsultActivity activity;

    public ConsultBackClickListener(ConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // finish() returns at once, so the tracking call below still runs before the activity is
        // torn down.
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
