/*
 * Click handler that closes the dialog owned by the detail activity, fetched through its static
 * accessor, and then reports the click to the analytics auto-track helper.
 */
package app.reward.detail.callback;

import android.view.View;

import com.hikvision.security.support.b2b.progresstask.SelriRioDetailGoingActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DismissDialogClickListener implements View.OnClickListener {

    public final SelriRioDetailGoingActivity activity;

    public DismissDialogClickListener(SelriRioDetailGoingActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SelriRioDetailGoingActivity.getDialog(activity).dismiss();
        // Tracking runs last, so an exception thrown by dismiss would skip it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
