/*
 * Passes text submitted in the add-comments dialog to the activity's presenter as a comment on the
 * activity's sceneId.
 */
package app.scene.detail

import com.hikvision.security.support.dialog.AddCommentsDialog
import com.hikvision.security.support.velvavo.scenedetail.SceneDetailActivity

internal class CommentsSubmitListener(
    private val activity: SceneDetailActivity
) : AddCommentsDialog.CommentCallback {

    override fun onCommentSubmitted(comments: String) {
        // When the presenter is null, the comment is dropped without any message.
        activity.presenter?.postComment(activity.sceneId, comments)
    }

}
