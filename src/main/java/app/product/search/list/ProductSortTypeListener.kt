/*
 * Sets the fragment's sortType to 2 on descending or 1 on ascending, then reloads the list; these
 * codes differ from the 3 and 5 that price sorting uses.
 */
package app.product.search.list

import com.hikvision.b2b.product.option.ProductSearchSortView

/**
 * Product Sort Type Listener
 */
class ProductSortTypeListener(private val fragment: ProductListFragment) :
    ProductSearchSortView.OnSortCheckListener {
    override fun onDescending() {
        fragment.run {
            sortType = 2
            reloadProductList()
        }
    }

    override fun onAscending() {
        fragment.run {
            sortType = 1
            reloadProductList()
        }
    }
}
