/*
 * Confirm button handler for a ConfirmDialog on ExchangeRecordDetailActivity. Its effect depends
 * on the action code fixed at construction: 1 cancels the order and 2 loads the order info. The
 * dialog is dismissed first in every case.
 */
package app.integral.exchange;

import android.view.View;

import com.hikvision.security.support.b2b.integralmall.ExchangeRecordDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;

public class ExchangeRecordDetailClickListener implements View.OnClickListener {

    public final ExchangeRecordDetailActivity activity;
    public final ConfirmDialog dialogHelper;
    public final int action;

    public ExchangeRecordDetailClickListener(ExchangeRecordDetailActivity activity, ConfirmDialog dialogHelper, int action) {
        this.activity = activity;
        this.dialogHelper = dialogHelper;
        this.action = action;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        dialogHelper.dismiss();
        // Any other action code only closes the dialog.
        if (action == 1) {
            ExchangeRecordDetailActivity.cancelOrder(activity);
        } else if (action == 2) {
            ExchangeRecordDetailActivity.loadOrderInfo(activity);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
