/*
 * Maps the price sort control onto the fragment's sortType, 3 for descending and 5 for ascending,
 * then reloads the product list so the new order applies.
 */
package app.product.search.list

import com.hikvision.b2b.product.option.ProductSearchSortView

/**
 * Product Price Sort Listener
 */
class ProductPriceSortListener(private val fragment: ProductListFragment) :
    ProductSearchSortView.OnSortCheckListener {
    override fun onDescending() {
        fragment.run {
            sortType = 3
            reloadProductList()
        }
    }

    override fun onAscending() {
        fragment.run {
            sortType = 5
            reloadProductList()
        }
    }

}
