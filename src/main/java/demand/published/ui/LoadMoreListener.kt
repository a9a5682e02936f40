/*
 * Advances the activity's shared page counter, then asks the presenter for that page with the
 * loading indicator shown.
 */
package demand.published.ui

import app.ui.loadmore.adapter.OnLoadMoreListener
import com.hikvision.security.support.demandpurchase.published.DemandPublishedActivity

class LoadMoreListener(private val activity: DemandPublishedActivity) :
    OnLoadMoreListener {

    override fun onLoadMore() {
        activity.mPageNum++
        activity.presenter?.loadPage(activity.mPageNum, false)
    }
}
