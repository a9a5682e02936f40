/*
 * Asks the presenter for the next page of the fragment's current video type and keyword whenever
 * the adapter requests more rows.
 */
package app.consult.list

import app.ui.loadmore.adapter.OnLoadMoreListener

class LoadMoreListener2(private val fragment: ConsultListFragment3) :
    OnLoadMoreListener
{
    override fun onLoadMore() {
        fragment.presenter?.loadMoreByType(fragment.videoType, fragment.keyword)
    }
}
