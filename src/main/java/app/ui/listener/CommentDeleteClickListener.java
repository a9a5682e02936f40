/*
 * Asks the user to confirm before a comment on the consult detail screen is deleted. A tap on a
 * comment item shows a confirm dialog ("确认删除此评论?", confirm or cancel), then gives its right button
 * a DeleteCommentConfirmListener that holds the tapped position and its left button a
 * DeleteDialogCancelListener.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.hikvision.security.support.ui.ConsultDetailActivity;

import app.dialog.ConfirmDialog;
import app.recycler.listener.OnItemClickListener;

public class CommentDeleteClickListener implements OnItemClickListener {

    public final ConsultDetailActivity activity;

    public CommentDeleteClickListener(ConsultDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull View view, final int position) {
        final ConfirmDialog dialog = new ConfirmDialog(activity, false);
        dialog.setMessage("确认删除此评论?", true);
        dialog.setRightText("确定");
        dialog.setLeftText("取消");
        dialog.show();

        // The button listeners are set after show(), and each keeps this dialog so it can dismiss
        // it.
        dialog.getRightButton().setOnClickListener(new DeleteCommentConfirmListener(this, position, dialog));
        dialog.getLeftButton().setOnClickListener(new DeleteDialogCancelListener(this, dialog));
    }
}
