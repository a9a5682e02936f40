/*
 * Sizes grid cells by adapter view type.
 */
package app.cart.manage

import androidx.recyclerview.widget.GridLayoutManager

internal class CartSpanSizeLookup(private val presenter: CartFragment): GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // On a two-span grid, type-4 items sit two per row and every other type fills a whole row.
        return if (presenter.adapterDelegate.getItemViewType(position) == 4) 1 else 2
    }
}
