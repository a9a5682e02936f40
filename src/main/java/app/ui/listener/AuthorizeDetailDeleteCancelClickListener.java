package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.AuthorizeDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;

/**
 * Dialog button that only dismisses the confirmation dialog without further action on the
 * authorization.
 */
public class AuthorizeDetailDeleteCancelClickListener implements View.OnClickListener {

    public final AuthorizeDetailActivity activity;
    public final ConfirmDialog callback;

    public AuthorizeDetailDeleteCancelClickListener(AuthorizeDetailActivity activity, final ConfirmDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        callback.dismiss();
        // Tracking is the last step, after the dialog is closed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
