/*
 * Passes the adapter's load-more request to the presenter's loadMore with the fragment's current
 * keyword.
 */
package app.consult.list

import app.ui.loadmore.adapter.OnLoadMoreListener

internal class LoadMoreListener(private val fragment: ConsultListFragment2) :
        OnLoadMoreListener {
    override fun onLoadMore() {
        fragment.presenter?.loadMore(fragment.keyword)
    }

}
