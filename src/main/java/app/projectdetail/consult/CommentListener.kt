/*
 * Forwards text submitted in the comment dialog to the activity's presenter as a comment on the
 * activity's contentId.
 */
package app.projectdetail.consult

import com.hikvision.security.support.dialog.AddCommentsDialog
import com.hikvision.security.support.velvavo.projectdetail.ProjectDetailActivity

class CommentListener(private val activity: ProjectDetailActivity) : AddCommentsDialog.CommentCallback{

  override fun onCommentSubmitted(comments: String) {
    // If the activity has no presenter, the comment is dropped.
    activity.presenter?.submitComment(activity.contentId,comments)
  }
}
