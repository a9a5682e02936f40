/*
 * Opens the item detail screen for a tapped row. It looks up the product at the clicked position
 * in the fragment's adapter and passes its id, converted to a string, to ProductConfirmLauncher
 * with the fragment's activity.
 */
package app.product.search.list

import android.view.View
import d.n.t.a.product.ProductConfirmLauncher
import app.recycler.listener.OnItemClickListener

/**
 * Product Item Click Listener
 */
class ProductItemClickListener(private val fragment: ProductListFragment) :
    OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        val fragmentActivity = fragment.activity!!
        val adapter = fragment.productAdapter
        val id = adapter?.getItem(position)?.id
        ProductConfirmLauncher.openItemDetail(
            fragmentActivity,
            id.toString()
        )
    }
}
