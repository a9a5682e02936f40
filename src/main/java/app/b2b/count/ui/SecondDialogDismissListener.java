/*
 * Closes the ConfirmDialog given at construction when clicked, then hands the click to the
 * analytics helper. It does the same work as CouponDialogDismissListener, with its own dialog
 * instance.
 */
package app.b2b.count.ui;

import android.view.View;

import com.hikvision.security.support.b2b.activity.SecKillDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;

public class SecondDialogDismissListener implements View.OnClickListener {

    public final SecKillDetailActivity activity;
    public final ConfirmDialog dialog;

    public SecondDialogDismissListener(SecKillDetailActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
