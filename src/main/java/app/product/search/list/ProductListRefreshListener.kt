/*
 * Forwards a swipe-to-refresh gesture straight to the fragment's reloadProductList, with no other
 * handling.
 */
package app.product.search.list

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Product List Refresh Listener
 */
class ProductListRefreshListener(private val fragment: ProductListFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.reloadProductList()
    }
}
