/*
 * Handles like actions from the comment adapter. A like sends a thumb-up request, passing the
 * item's position as the id together with the activity's type. Unlike does nothing.
 */
package app.scene.comment

import com.hikvision.security.support.velvavo.commentlist.CommentListActivity
import quavinix.detail.adapter.CommentAdapter

class CommentTypeListener(val activity: CommentListActivity): CommentAdapter.CommentActionListener {

    override fun onLike(position: Int) {
        activity.presenter?.updateCommentStatus(position, activity.getType())
    }

    override fun onUnlike(position: Int) {

    }

}
