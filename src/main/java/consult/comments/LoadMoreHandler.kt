/*
 * Loads the next comment page through the activity's presenter. It reads the content id and type
 * from the activity when the list's end is reached.
 */
package consult.comments

import app.ui.loadmore.adapter.OnLoadMoreListener
import com.hikvision.security.support.consult.comments.ConsultCommentsActivity

class LoadMoreHandler constructor(private val activity: ConsultCommentsActivity) : OnLoadMoreListener {
    override fun onLoadMore() {
        ConsultCommentsActivity.getCommentPresenter(activity)?.loadMore(ConsultCommentsActivity.getContentId(activity), ConsultCommentsActivity.getContentType(activity))
    }
}
