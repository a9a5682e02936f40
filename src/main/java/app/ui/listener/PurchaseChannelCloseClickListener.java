/*
 * Click listener that closes the purchase channel screen by finishing the activity, with no result
 * set here, and then reports the click to the analytics tracking helper.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.PurchaseChannelActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PurchaseChannelCloseClickListener implements View.OnClickListener {

    public final PurchaseChannelActivity activity;

    public PurchaseChannelCloseClickListener(PurchaseChannelActivity activity) {

        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
