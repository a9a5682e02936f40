/*
 * Load-more listener that asks the view model for more replies to the activity's post and comment.
 */
package app.comment

import app.ui.loadmore.adapter.OnLoadMoreListener
import com.hikvision.ugc.comments.ReplyCommentListActivity

class ReplyListLoadMoreListener(private val activity: ReplyCommentListActivity) : OnLoadMoreListener {
    override fun onLoadMore() {
        activity.vm.loadComments(activity.postId, activity.commentInfo.id)
    }
}
