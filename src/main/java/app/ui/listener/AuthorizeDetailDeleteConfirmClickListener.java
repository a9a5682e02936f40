/*
 * Confirm button of the delete-authorization dialog. It dismisses the dialog, starts the detail
 * activity's inner UnbindTask with executeParallel, and reports the click to the analytics helper.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.AuthorizeDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;

public class AuthorizeDetailDeleteConfirmClickListener implements View.OnClickListener {

    public final AuthorizeDetailActivity activity;
    public final ConfirmDialog dialog;

    public AuthorizeDetailDeleteConfirmClickListener(AuthorizeDetailActivity activity, final ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        // The dialog is closed before the task is created, so it is already gone when the unbind
        // work begins.
        dialog.dismiss();
        // Call deleteAuthorize task
        activity.new UnbindTask().executeParallel();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
