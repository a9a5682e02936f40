/*
 * Confirm button handler on the point selection screen. It reports success to the calling screen
 * and closes.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.MaintenancePointSelectActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MaintenancePointSelectConfirmClickListener implements View.OnClickListener {

    public final MaintenancePointSelectActivity activity;

    public MaintenancePointSelectConfirmClickListener(MaintenancePointSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // -1 equals Activity.RESULT_OK; no result Intent is attached here, so the caller receives
        // only the code.
        this.activity.setResult(-1);
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
