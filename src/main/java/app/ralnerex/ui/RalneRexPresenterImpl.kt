/*
 * Tracks the current page and requests 20 packages per page, passing results to RalneRexCallback.
 * If a later page fails and no newer request has moved pageNo meanwhile, pageNo is stepped back so
 * the next load retries that page.
 */
package app.ralnerex.ui

import app.net.rx.RxSchedulers
import app.mvp.BasePresenter
import velvavo.nav.VelvaVoApi

class RalneRexPresenterImpl : BasePresenter<RalneRexView?>(),
    RalneRexPresenter {
    var pageNo = 1

    fun loadNextPage() {
        loadPage(++pageNo)
    }

    fun refresh() {
        pageNo = 1
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        VelvaVoApi.getService().fetchSelectionPackageList(pageSize = 20, pageNo = page)
            .compose(RxSchedulers.applySchedulers())
            .doOnNext { if (!it.isSuccess && page > 1 && pageNo == page) pageNo-- }
            .doOnError { if (page > 1 && pageNo == page) pageNo-- }
            .subscribe(RalneRexCallback(this, disposables))
    }
}
