/*
 * Confirm-button handler of the delete-comment dialog built by CommentDeleteClickListener. It
 * starts a DeleteCommentTask with two string arguments, the article id and the id of the comment
 * at the captured position. It then records that position as the one being deleted, closes the
 * dialog and reports the click.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.ConsultDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ConfirmDialog;

public class DeleteCommentConfirmListener implements View.OnClickListener {

    public final CommentDeleteClickListener owner;
    public final int position;
    public final ConfirmDialog dialog;

    public DeleteCommentConfirmListener(CommentDeleteClickListener owner, int position, ConfirmDialog dialog) {

        this.owner = owner;
        this.position = position;
        this.dialog = dialog;


    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        owner.activity.new DeleteCommentTask().executeParallel(new String[]{String.valueOf(ConsultDetailActivity.getArticleId(owner.activity)), String.valueOf(ConsultDetailActivity.getComments(owner.activity).get(position).getCommentId())});

        // The position is recorded only when none is pending (-1), so a deletion already under way
        // keeps its own position.
        if (-1 == ConsultDetailActivity.getDeletingPosition(owner.activity)) {
            ConsultDetailActivity.setDeletingPosition(owner.activity, position);
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
