/*
 * Passes the adapter's load-more event to the fragment's presenter with the fragment's current
 * type and keyword, and does nothing when there is no presenter.
 */
package app.consult.information

import app.ui.loadmore.adapter.OnLoadMoreListener

class InformationLoadMoreListener(private val fragment: InformationFragment) : OnLoadMoreListener {
    override fun onLoadMore() {
        val presenter: InformationPresenterImpl? = fragment.getInfoPresenter()
        presenter?.loadMore(fragment.getInfoType(), fragment.getKeyword())
    }
}
