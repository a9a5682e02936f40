/*
 * Cancel button handler for a ConfirmDialog on ExchangeListActivity. It only dismisses the dialog
 * and records the click for analytics, leaving the list and the selection untouched.
 */
package app.integral.exchange;

import android.view.View;

import com.hikvision.security.support.b2b.integralmall.ExchangeListActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;

public class ExchangeDialogCancelListener implements View.OnClickListener {

    public final ExchangeListActivity activity;
    public final ConfirmDialog dialogHelper;

    public ExchangeDialogCancelListener(ExchangeListActivity activity, ConfirmDialog dialogHelper) {
        this.activity = activity;
        this.dialogHelper = dialogHelper;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // No request is sent on this path, unlike the confirm listener.
        dialogHelper.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
