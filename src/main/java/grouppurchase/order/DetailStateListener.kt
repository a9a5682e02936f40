/*
 * When the list asks for more items, puts the fragment's adapter into load-more state 2 and
 * fetches nothing; a null adapter is skipped.
 */
package grouppurchase.order

import app.ui.loadmore.adapter.OnLoadMoreListener

internal class DetailStateListener(private val host: GroupPurchaseHomeFragment) : OnLoadMoreListener {

    override fun onLoadMoreRequested() {
        host.adapter?.setLoadMoreState(2)
    }
}
