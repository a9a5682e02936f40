/*
 * When the list is scrolled to its end, this asks the activity's presenter, if there is one, for
 * the next page.
 */
package app.favorites.hotposter

import app.ui.loadmore.adapter.OnLoadMoreListener
import com.hikvision.security.support.favorites.hotposter.HotPosterActivity

/**
 * 滚动到底加载更多
 */
class HotPosterLoadMoreListener(val activity: HotPosterActivity) : OnLoadMoreListener {

    override fun onLoadMore() {
        activity.presenter?.nextPage()
    }
}
