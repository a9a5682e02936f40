/*
 * On load-more, asks the fragment's view model for orders with the fragment's current saleType and
 * orderStatus.
 */
package order.list

import app.ui.loadmore.adapter.OnLoadMoreListener

class LoadMoreListener(private val fragment: OrderListFragment2) : OnLoadMoreListener {

    override fun onLoadMore() {
        fragment.viewModel.fetchOrders(fragment.saleType, fragment.orderStatus)
    }
}
