package app.order

import base.loadmore.LoadMoreListener

/**
 * Each load-more request reuses the fragment's current status filter, so later pages stay in the
 * same list.
 */
class OrderLoadMoreListener(private val fragment: OrderListFragment) :
    LoadMoreListener {
    override fun onLoadMore() {
        fragment.getPresenter()?.loadNextPage(fragment.statusFilter)
    }
}
