/*
 * Button handler for a confirm dialog on the purchase channels screen. It only dismisses the
 * dialog and records the click; it does not touch the activity.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.PurchaseChannelsActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;

public class PurchaseChannelsActionClickListener implements View.OnClickListener {

    public final PurchaseChannelsActivity activity;
    public final ConfirmDialog dialog;

    public PurchaseChannelsActionClickListener(PurchaseChannelsActivity activity, final ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        // Dismissal is the only effect, so this button just closes the dialog.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
