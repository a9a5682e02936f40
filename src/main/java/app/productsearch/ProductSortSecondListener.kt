/*
 * Handles the second sort control: descending sets the fragment's pageSize to 3 and ascending sets
 * it to 5, and each then requests products again.
 */
package app.productsearch

import com.hikvision.b2b.product.option.ProductSearchSortView

/**
 * 排序2
 */
internal class ProductSortSecondListener(
    private val owner: SearchProductFragment
) : ProductSearchSortView.OnSortCheckListener {
    override fun onDescending() {
        owner.pageSize = 3
        owner.requestProducts()
    }

    override fun onAscending() {
        owner.pageSize = 5
        owner.requestProducts()
    }
}
