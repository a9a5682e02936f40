/*
 * Click handler for the pay screen's reload view: it hides that view, reloads the web view, and
 * then reports the click to the analytics helper.
 */
package app.b2b.count.ui;

import android.view.View;

import com.hikvision.security.support.b2b.activity.PayActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PayReloadClickListener implements View.OnClickListener{
    public final PayActivity activity;
    public PayReloadClickListener(PayActivity activity) {this.activity=activity;}

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        PayActivity.getReloadView(activity).setVisibility(View.INVISIBLE); // hide reload view
        PayActivity.getWebView(activity).reload(); // reload webview
        // The tracking call runs last, after the click's own work has been done.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
