/*
 * Confirm button handler for the delete-comment dialog. It starts a DeleteCommentTask for the
 * comment at the stored position, records that position as pending if none is pending yet, and
 * then closes the dialog.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.bean.ConsultCommentsBean;
import com.hikvision.security.support.ui.ConsultCommentActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;

public class CommentDeleteConfirmClickListener implements View.OnClickListener {

    public final ConsultCommentDeleteClickListener owner;
    /**
     * Adapter position of the comment chosen when the dialog was opened; it indexes the activity's
     * comment list.
     */
    public final int position;
    public final ConfirmDialog dialog;

    public CommentDeleteConfirmClickListener(ConsultCommentDeleteClickListener owner, int position, ConfirmDialog dialog) {
        this.owner = owner;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The task receives two strings, the article id and then the comment id read from the list
        // at position; if position is out of range, List.get throws before the task starts.
        owner.activity.new DeleteCommentTask()
                .executeParallel(new String[]{String.valueOf(ConsultCommentActivity.getArticleId(owner.activity)),
                        String.valueOf(((ConsultCommentsBean.DataBean) ConsultCommentActivity.getComments(owner.activity).get(position)).getCommentId())});
        // Remember the deleted row unless one is already pending
        int selectedPosition = ConsultCommentActivity.getSelectedPosition(owner.activity);
        // A value of -1 means nothing is pending. If a position is already set, it stays: with 2
        // pending, confirming row 5 leaves 2 in place.
        if (-1 == selectedPosition) {
            ConsultCommentActivity.setSelectedPosition(owner.activity, position);
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
