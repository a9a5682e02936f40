/*
 * Load-more callback asking the presenter for the next comment page under the activity's current
 * filter.
 */
package product.comment.ui

import com.hikvision.product.comment.CommentListActivity

class LoadMoreListener(val activity: CommentListActivity) : app.ui.loadmore.adapter.OnLoadMoreListener {
    override fun onLoadMore() {
        activity.presenter?.loadComments(activity.itemId, activity.selectedIndex)
    }
}
