/*
 * Handles the confirm button of the dialog shown when a reminder cannot be cancelled because the
 * event starts in under three minutes. It closes the dialog and then records the click for
 * analytics.
 */
package app.seckill2;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;

public class CancelDialogDismissListener implements View.OnClickListener {
    public final ConfirmDialog dialog;
    public final SecKillItemClickListener owner;

    public CancelDialogDismissListener(SecKillItemClickListener owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
