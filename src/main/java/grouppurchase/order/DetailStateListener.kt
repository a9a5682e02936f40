package grouppurchase.order

import com.common.base.view.recycler.listener.LoadMoreListener

internal class DetailStateListener(private val host: GroupPurchaseHomeFragment) : LoadMoreListener {

    override fun onLoadMoreRequested() {
        // Load-more requests only set state 2 and start no fetch.
        host.adapter?.setLoadMoreState(2)
    }
}
