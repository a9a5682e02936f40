/*
 * On a load-more request, reads the fragment's current sort type, category, child category,
 * keyword, sort order, sale tag and filter label and value, and asks the presenter for the next
 * page with them. Nothing is requested while the fragment's presenter is null.
 */
package app.product.search.list

import app.ui.loadmore.adapter.OnLoadMoreListener

/**
 * Product List Data Listener
 */
class ProductListDataListener(private val fragment: ProductListFragment) :
    OnLoadMoreListener {
    override fun onLoadMore() {
        fragment.run {
            // Copying presenter into a local value lets the null check below smart-cast it.
            val adjustPresenter = presenter
            if (adjustPresenter != null) {
                val category = categoryId
                val filterKey = getKeyword()
                val filterType = sortType
                val sortFlag = sortOrder
                val saleTagKey =
                    saleTag
                val categoryLabel = filterLabel
                val paramLabelValue =
                    filterValue
                // Arguments are positional, so their order must match loadNextPage's parameters.
                adjustPresenter.loadNextPage(
                    filterType,
                    category,
                    childCategoryId,
                    filterKey,
                    sortFlag,
                    saleTagKey,
                    categoryLabel,
                    paramLabelValue
                )
            }
        }
    }
}
