/*
 * Close-button handler for the prize-draw screen: finishes the activity, then reports the click to
 * Sensors Data analytics.
 */
package app.integral.exchange;

import android.view.View;

import com.hikvision.security.support.b2b.integralmall.IntegralDrawPrizeActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class IntegralDrawPrizeCloseListener implements View.OnClickListener {
    public final IntegralDrawPrizeActivity activity;

    public IntegralDrawPrizeCloseListener(IntegralDrawPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // finish() only schedules the teardown, so the tracking call after it still runs.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
