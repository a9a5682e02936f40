/*
 * Cancel button handler for a dialog on the point detail screen. It dismisses the dialog and
 * records the click.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.MaintenancePointDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;

public class MaintenancePointDetailCancelClickListener implements View.OnClickListener {

    /**
     * The activity is kept alongside the dialog, but onClick acts only on the dialog.
     */
    public final MaintenancePointDetailActivity activity;
    public final ConfirmDialog dialog;

    public MaintenancePointDetailCancelClickListener(MaintenancePointDetailActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Dismissing is the only effect, and no number is dialled.
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
