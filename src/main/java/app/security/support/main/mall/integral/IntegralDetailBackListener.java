/*
 * Closes the points detail screen when its back control is tapped, then reports the click to
 * Sensors Data analytics.
 */
package app.security.support.main.mall.integral;

import android.view.View;

import com.hikvision.security.support.b2b.integralmall.IntegralDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class IntegralDetailBackListener implements View.OnClickListener {
    public final IntegralDetailActivity activity;

    public IntegralDetailBackListener(IntegralDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // finish() only asks the screen to close, so the tracking call that follows still runs.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
