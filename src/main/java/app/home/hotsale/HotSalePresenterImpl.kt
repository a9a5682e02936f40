package app.home.hotsale

import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.home.api.HomeApiClient

class HotSalePresenterImpl : BasePresenter<HotSaleView>(), HotSalePresenter {
    /**
     * One-based page counter; 1 marks the first page for the view.
     */
    internal var pageNum = 1

    fun loadNextPage() {
        // The counter advances before the request and is rolled back on failure, so a retry
        // asks for the same page again.
        pageNum++
        requestHotSales()
    }

    fun refresh() {
        pageNum = 1
        requestHotSales()
    }

    private fun requestHotSales() {
        val page = pageNum
        HomeApiClient.instance.searchProductsMobile(p = page)
                .compose(RxSchedulers.io_main())
                .doOnError { if (page > 1 && pageNum == page) pageNum = page - 1 }
                .subscribe(HotSaleListCallback(this, disposable))
    }
}
