/*
 * Confirm button handler for a ConfirmDialog on ExchangeListActivity. It closes the dialog, asks
 * the activity to request an exchange for the item id captured at construction, then tracks the
 * click.
 */
package app.integral.exchange;

import android.view.View;

import com.hikvision.security.support.b2b.integralmall.ExchangeListActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;

public class ExchangeDialogConfirmListener implements View.OnClickListener {

    public final ExchangeListActivity activity;
    public final ConfirmDialog dialogHelper;
    public final int itemId;

    public ExchangeDialogConfirmListener(ExchangeListActivity activity, ConfirmDialog dialogHelper, int itemId) {
        this.activity = activity;
        this.dialogHelper = dialogHelper;
        this.itemId = itemId;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Because the dialog is closed first, the request starts with no dialog left on screen.
        dialogHelper.dismiss();
        ExchangeListActivity.requestExchange(activity, itemId);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
