/*
 * Cancel handler for the exchange record detail's confirm dialog: dismisses the dialog it was
 * built with and sends the click to the Sensors Data auto-tracking helper, leaving the activity's
 * state unchanged.
 */
package app.module.support.main.ui.integral;

import android.view.View;

import com.hikvision.security.support.b2b.integralmall.ExchangeRecordDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;

/**
 * The confirm dialog's cancel button: closes the dialog and does nothing else.
 */
public class ExchangeRecordDetailCancelListener implements View.OnClickListener {

    public final ExchangeRecordDetailActivity activity;
    public final ConfirmDialog dialog;

    public ExchangeRecordDetailCancelListener(ExchangeRecordDetailActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dismiss runs before tracking, so the dialog closes even if tracking throws.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
