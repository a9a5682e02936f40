package app.consult.list

import app.common.base.ui.recycler.listener.LoadMoreListener

class LoadMoreListener2(private val fragment: ConsultListFragment3) :
    LoadMoreListener
{
    // Fetches the next page for the same type and keyword as the current list.
    override fun onLoadMore() {
        fragment.presenter?.loadMoreData(fragment.videoType, fragment.keyword)
    }
}
