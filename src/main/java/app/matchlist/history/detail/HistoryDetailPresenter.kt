package app.matchlist.history.detail

import app.mvp.BasePresenterContract

/**
 * Presenter contract for one historical match list's detail.
 */
interface HistoryDetailPresenter : BasePresenterContract<HistoryDetailView> {

    // isRefresh: pull-to-refresh reload, without loading indicator and without clearing the product list
    fun getHistoryMatchListDetail(id: Int, isRefresh: Boolean = false)
}
