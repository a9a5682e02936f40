/*
 * Passes text submitted in the add-comment dialog to the activity's presenter, along with the
 * activity's comment id and type. Nothing happens if the presenter is null.
 */
package app.scene.comment

import com.hikvision.security.support.dialog.AddCommentsDialog
import com.hikvision.security.support.velvavo.commentlist.CommentListActivity

class AddCommentDialogListener(val activity: CommentListActivity): AddCommentsDialog.CommentCallback {

    override fun onCommentSubmitted(comments: String) {
        activity.presenter?.addComment(activity.getCommentId(), activity.getType(), comments)
    }

}
