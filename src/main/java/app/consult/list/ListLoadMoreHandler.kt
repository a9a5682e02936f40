/*
 * Asks the fragment's presenter for the next page, using the fragment's current list id and
 * keyword.
 */
package app.consult.list

import app.ui.loadmore.adapter.OnLoadMoreListener

class ListLoadMoreHandler(private val fragment: ConsultListFragment) : OnLoadMoreListener {

    override fun onLoadMore() {
        fragment.currentPresenter?.fetchMore(fragment.listId,fragment.keyword)
    }

}
