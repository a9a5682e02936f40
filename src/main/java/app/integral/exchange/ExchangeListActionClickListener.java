/*
 * Click handler that asks ExchangeListActivity to show its confirmation dialog for action 4, then
 * tracks the click. Action 4 is the code that ExchangeDeleteConsumer handles by removing all
 * invalid items.
 */
package app.integral.exchange;

import android.view.View;

import com.hikvision.security.support.b2b.integralmall.ExchangeListActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExchangeListActionClickListener implements View.OnClickListener {

    public final ExchangeListActivity activity;

    public ExchangeListActionClickListener(ExchangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        ExchangeListActivity.showConfirmDialog(activity, 4, "");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
