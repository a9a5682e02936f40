/*
 * Cancel button of the delete-authorization confirmation dialog on the authorize detail screen. It
 * only dismisses the dialog and reports the click to the analytics auto-track helper, so the
 * authorization is left as it was.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.AuthorizeDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;

public class AuthorizeDetailDeleteCancelClickListener implements View.OnClickListener {

    public final AuthorizeDetailActivity activity;
    public final ConfirmDialog dialog;

    public AuthorizeDetailDeleteCancelClickListener(AuthorizeDetailActivity activity, final ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        // Nothing else is called here, so cancelling starts no task.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
