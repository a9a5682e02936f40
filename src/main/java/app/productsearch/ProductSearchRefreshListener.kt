/*
 * Reloads products through the owning fragment whenever the user swipes to refresh.
 */
package app.productsearch

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class ProductSearchRefreshListener(
    private val owner: SearchProductFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.requestProducts()
    }
}
