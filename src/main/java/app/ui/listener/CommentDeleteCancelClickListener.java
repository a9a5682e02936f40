/*
 * Cancel button handler for the delete-comment dialog. It dismisses the dialog without starting a
 * deletion and records the click.
 */
package app.ui.listener;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;

public class CommentDeleteCancelClickListener implements View.OnClickListener {

    public final ConsultCommentDeleteClickListener owner;
    public final ConfirmDialog dialog;

    public CommentDeleteCancelClickListener(ConsultCommentDeleteClickListener owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the dialog is closed; the comment list and the selected position are left as they
        // were.
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
