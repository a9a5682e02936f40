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
        // The counter advances before the request and is not rolled back on failure, so a retry
        // asks for the following page.
        pageNum++
        requestHotSales()
    }

    fun refresh() {
        pageNum = 1
        requestHotSales()
    }

    private fun requestHotSales() {
        HomeApiClient.instance.searchProductsMobile(p = pageNum)
                .compose(RxSchedulers.io_main())
                .subscribe(HotSaleListCallback(this, disposable))
    }
}
