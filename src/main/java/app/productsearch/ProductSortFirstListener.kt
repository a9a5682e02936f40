/*
 * Handles the first sort control: descending sets the fragment's pageSize to 2 and ascending sets
 * it to 1, and each then requests products again.
 */
package app.productsearch

import com.hikvision.b2b.product.option.ProductSearchSortView

/**
 * 排序1
 */
internal class ProductSortFirstListener(
    private val owner: SearchProductFragment
) : ProductSearchSortView.OnSortCheckListener {
    override fun onDescending() {
        owner.pageSize = 2
        owner.requestProducts()
    }

    override fun onAscending() {
        owner.pageSize = 1
        owner.requestProducts()
    }
}
