/*
 * Confirm button handler on the point detail screen. It dismisses the dialog, dials the activity's
 * phone field through Navigator.dialPhone, and then records the click.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.MaintenancePointDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;
import app.support.nav.Navigator;

public class MaintenancePointDetailDialClickListener implements View.OnClickListener {

    public final MaintenancePointDetailActivity activity;
    public final ConfirmDialog dialog;

    public MaintenancePointDetailDialClickListener(MaintenancePointDetailActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The dialog is dismissed before dialling so it is not left open behind the phone screen.
        this.dialog.dismiss();
        MaintenancePointDetailActivity activity = this.activity;
        // The phone value is read when the button is clicked, not when this listener was built.
        Navigator.dialPhone(activity, activity.phone);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
