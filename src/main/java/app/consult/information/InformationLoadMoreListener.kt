package app.consult.information

import app.recycler.listener.LoadMoreListener

/**
 * The type and keyword are read fresh on each load so they match the current arguments and search
 * text.
 */
class InformationLoadMoreListener(private val fragment: InformationFragment) : LoadMoreListener {
    override fun onLoadMore() {
        val presenter: InformationPresenterImpl? = fragment.getInfoPresenter()
        presenter?.loadMore(fragment.getInfoType(), fragment.getKeyword())
    }
}
