package consult.comments

import com.common.base.util.recycler.listener.LoadMoreListener
import com.hikvision.security.support.consult.comments.ConsultCommentsActivity

/**
 * Asks the presenter for the next comments page, if a presenter is attached.
 */
class LoadMoreHandler constructor(private val activity: ConsultCommentsActivity) : LoadMoreListener {
    override fun onLoadMore() {
        activity.commentPresenter?.loadMore(activity.contentId,activity.contentType)
    }
}
