/*
 * Opens a confirmation dialog when a comment item is clicked and wires its two buttons: the left
 * one cancels, the right one deletes the comment at the clicked position.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.hikvision.security.support.ui.ConsultCommentActivity;

import app.dialog.ConfirmDialog;
import app.recycler.listener.OnItemClickListener;

public class ConsultCommentDeleteClickListener implements OnItemClickListener {

    public final ConsultCommentActivity activity;

    public ConsultCommentDeleteClickListener(ConsultCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        ConfirmDialog dialog = new ConfirmDialog(this.activity, false);
        // The message asks the user to confirm deleting the comment, and the buttons are labelled
        // confirm on the right and cancel on the left.
        dialog.setMessage("确认删除此评论?", true);
        dialog.setRightText("确定");
        dialog.setLeftText("取消");

        dialog.show();

        // The listeners are attached after show(), and each new dialog gets its own pair bound to
        // this position.
        dialog.getLeftButton().setOnClickListener(new CommentDeleteCancelClickListener(this, dialog));
        dialog.getRightButton().setOnClickListener(new CommentDeleteConfirmClickListener(this, position, dialog));
    }
}
