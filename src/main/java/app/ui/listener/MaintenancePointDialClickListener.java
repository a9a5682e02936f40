/*
 * Confirm-button handler for the maintenance point dialog. It closes the dialog, hands the stored
 * phone string to the navigator's dial helper with the activity as context, and records the click
 * for analytics.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.MaintenancePointActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;
import app.support.nav.Navigator;

/**
 * Confirm button that dials the branch's phone numbers.
 */
public class MaintenancePointDialClickListener implements View.OnClickListener {
    public final MaintenancePointActivity activity;
    public final ConfirmDialog dialog;
    public final String phone;

    public MaintenancePointDialClickListener(MaintenancePointActivity activity,
                                            ConfirmDialog dialog, String phone) {
        this.activity = activity;
        this.dialog = dialog;
        this.phone = phone;
    }

    @Override @SensorsDataInstrumented
    public void onClick(View view) {
        // The dialog is dismissed before dialing, so it is not left showing when the dialer takes
        // over.
        dialog.dismiss();
        Navigator.dialPhone(activity, phone);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
