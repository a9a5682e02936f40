/*
 * Confirm button of the call dialog on the purchase channels screen. It dismisses the dialog,
 * dials the selected dealer's phone through Navigator.dialPhone, and records the click.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.PurchaseChannelsActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;
import app.support.nav.Navigator;

public class DealerPhoneClickListener implements View.OnClickListener {

    public final PurchaseChannelsActivity activity;
    public final ConfirmDialog dialog;

    public DealerPhoneClickListener(PurchaseChannelsActivity activity, final ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        dialog.dismiss();
        // selectedDealer must already be set, as the dealer list item and marker listeners do
        // before showing a dealer.
        Navigator.dialPhone(activity, activity.selectedDealer.getPhone());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
