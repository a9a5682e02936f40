package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.PurchaseChannelsActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;

/**
 * Button in the confirmation dialog that only dismisses it; the activity reference is not used.
 */
public class PurchaseChannelsActionClickListener implements View.OnClickListener {

    public final PurchaseChannelsActivity activity;
    public final ConfirmDialog callback;

    public PurchaseChannelsActionClickListener(PurchaseChannelsActivity activity, final ConfirmDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        callback.dismiss();
        // Tracking runs after dismiss, so the click is recorded even when the dialog is gone.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
