package app.consult.list

import com.common.base.util.recycler.listener.LoadMoreListener

/**
 * Asks the presenter for the next page of the list.
 */
class ListLoadMoreHandler(private val fragment: ConsultListFragment) : LoadMoreListener {

    override fun onLoadMore() {
        fragment.currentPresenter?.fetchMore(fragment.listId,fragment.keyword)
    }

}
