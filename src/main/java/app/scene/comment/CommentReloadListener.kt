/*
 * When the list asks for more items, requests the next page of comments for the activity's id and
 * type through the presenter, if one exists.
 */
package app.scene.comment

import com.hikvision.security.support.velvavo.commentlist.CommentListActivity
import app.ui.loadmore.adapter.OnLoadMoreListener

class CommentReloadListener(val activity: CommentListActivity): OnLoadMoreListener {
    override fun onLoadMore() {
        activity.presenter?.loadComments(activity.getCommentId(), activity.getType())
    }

}
