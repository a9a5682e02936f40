/*
 * Close button handler that finishes ExchangeRecordActivity and then tracks the click. finish only
 * asks the system to close the activity, so the tracking call still runs.
 */
package app.integral.exchange;

import android.view.View;

import com.hikvision.security.support.b2b.integralmall.ExchangeRecordActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExchangeRecordCloseClickListener implements View.OnClickListener {

    public final ExchangeRecordActivity activity;

    public ExchangeRecordCloseClickListener(ExchangeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
