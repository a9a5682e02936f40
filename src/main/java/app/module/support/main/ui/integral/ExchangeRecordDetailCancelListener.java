package app.module.support.main.ui.integral;

import android.view.View;

import com.hikvision.security.support.b2b.integralmall.ExchangeRecordDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;

/**
 * The cancel button of the detail screen's confirm dialog only closes the dialog.
 */
public class ExchangeRecordDetailCancelListener implements View.OnClickListener {

    public final ExchangeRecordDetailActivity activity;
    public final ConfirmDialog dialogHelper;

    public ExchangeRecordDetailCancelListener(ExchangeRecordDetailActivity activity, ConfirmDialog dialogHelper) {
        this.activity = activity;
        this.dialogHelper = dialogHelper;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        dialogHelper.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
