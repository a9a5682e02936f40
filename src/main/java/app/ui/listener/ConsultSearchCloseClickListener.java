/*
 * Close button of the consult search screen: it finishes the activity and records the click.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.ConsultSearchActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ConsultSearchCloseClickListener implements View.OnClickListener {

    public final ConsultSearchActivity activity;

    public ConsultSearchCloseClickListener(ConsultSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        // finish() schedules teardown and returns, so the tracking call still runs.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
