/*
 * On load-more, asks the fragment's presenter for the next page using the fragment's current
 * filters; nothing happens while the presenter is null.
 */
package app.velvavo.solution

import app.ui.loadmore.adapter.OnLoadMoreListener

internal class SolutionLoadCallback(private val owner: SolutionListFragment) : OnLoadMoreListener {

    override fun onLoadMore() {
        owner.presenter?.loadNextPage(
            owner.getKeyword(),
            owner.getCategoryId(),
            owner.getSubCategoryId(),
            owner.getSortOrder()
        )
    }
}
