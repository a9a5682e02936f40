/*
 * Click handler for a confirm dialog on the maintenance point screen. It dismisses the dialog and
 * then records the click for analytics, and takes no other action.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.MaintenancePointActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;

public class MaintenancePointCloseListener implements View.OnClickListener {
    public final MaintenancePointActivity activity;
    public final ConfirmDialog dialog;

    public MaintenancePointCloseListener(MaintenancePointActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the dialog passed in is closed; the screen itself stays open.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
