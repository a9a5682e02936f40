/*
 * Asks the presenter for the next page of the fragment's current status filter.
 */
package app.order

import app.ui.loadmore.adapter.OnLoadMoreListener

class OrderLoadMoreListener(private val fragment: OrderListFragment) :
    OnLoadMoreListener {
    override fun onLoadMore() {
        fragment.presenter?.loadNextPage(fragment.statusFilter)
    }
}
