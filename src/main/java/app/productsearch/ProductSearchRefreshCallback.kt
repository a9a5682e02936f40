/*
 * On load-more, asks the fragment's presenter for the next page using the fragment's current
 * paging, category, keyword and filter fields; a null presenter skips the call.
 */
package app.productsearch

import app.ui.loadmore.adapter.OnLoadMoreListener

internal class ProductSearchRefreshCallback(private val owner: SearchProductFragment) : OnLoadMoreListener {
	override fun onLoadMore() {
		owner.presenter?.loadNextPage(owner.pageIndex, owner.pageSize, owner.parentCategoryId, owner.categoryId,
				owner.getKeyword(),
				owner.brandId, owner.saleTag, owner.filterName, owner.paramValue)
	}

}
