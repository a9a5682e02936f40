/*
 * Cancel-button handler of the delete-comment dialog. It only closes the dialog and reports the
 * click to the analytics tracking helper, and it leaves the comments and the deleting position as
 * they are.
 */
package app.ui.listener;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;

public class DeleteDialogCancelListener implements View.OnClickListener {

    public final CommentDeleteClickListener owner;
    public final ConfirmDialog dialog;

    public DeleteDialogCancelListener(CommentDeleteClickListener owner, ConfirmDialog dialog) {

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
