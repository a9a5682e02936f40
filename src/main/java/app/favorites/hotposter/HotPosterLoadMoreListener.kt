package app.favorites.hotposter

import app.recycler.loadmore.LoadMoreListener
import com.hikvision.security.support.favorites.hotposter.HotPosterActivity

/**
 * 滚动到底加载更多
 */
class HotPosterLoadMoreListener(val activity: HotPosterActivity) : LoadMoreListener {

    /**
     * Advances the presenter to the next page and loads it, if a presenter exists.
     */
    override fun onLoadMore() {
        activity.presenter?.nextPage()
    }
}
