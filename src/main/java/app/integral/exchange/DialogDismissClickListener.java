/*
 * Click handler that closes an AlertDialog shown over MineIntegralActivity and then reports the
 * click to the Sensors analytics helper. The activity reference is stored, but the click itself
 * does not use it.
 */
package app.integral.exchange;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.hikvision.security.support.b2b.integralmall.MineIntegralActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogDismissClickListener implements View.OnClickListener {

    public final MineIntegralActivity activity;
    public final AlertDialog dialog;

    public DialogDismissClickListener(MineIntegralActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The dialog work is done first and the tracking call runs last.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
