package app.scene.comment

import com.hikvision.security.support.velvavo.commentlist.CommentListActivity
import app.recycler.loadmore.LoadMoreListener

class CommentReloadListener(val activity: CommentListActivity): LoadMoreListener {
    override fun onLoadMore() {
        // Each call advances the presenter's page by one before fetching.
        activity.getPresenter()?.loadComments(activity.getCommentId(), activity.getType())
    }

}
