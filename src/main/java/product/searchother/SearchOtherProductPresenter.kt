/*
 * Runs the paged product search for the fragment and reports each page back through
 * ProductListView. reloadFirstPage shows loading and resets to page 1, while loadNextPage asks for
 * the page after the last one that loaded; both share fetchProducts. pageNo holds the page being
 * requested, and loadedPage advances only on a response with data. The two can therefore differ
 * while a request is in flight or after a failure.
 */
package product.searchother

import app.shop.api.ProductApi
import app.mvp.BasePresenter
import app.net.rx.BaseObserver
import app.net.rx.RxSchedulers
import com.dalsabex.base.bean.RowsBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.HikProductBean

class SearchOtherProductPresenter : BasePresenter<ProductListView>(), ProductListPresenter {
    /**
     * Page asked for by the latest request; fetchProducts copies it before calling the service.
     */
    private var pageNo: Int = 1
    /**
     * Last page that arrived with data, 0 until the first success.
     */
    private var loadedPage: Int = 0
    /**
     * Sent as the row count of each request and passed to the view, which treats a shorter page as
     * the last.
     */
    private val pageSize: Int = 20

    fun loadNextPage(
        sortColumnId: Int,
        sortOrder: Int,
        maxPrice: Int,
        minPrice: Int,
        keyword: String?,
        categoryId: Int,
        brand: String?,
        attribute: String?,
        tag: String?
    ) {
        // Page number follows the last page that loaded, so a failed page is retried with the same
        // number on the next scroll.
        pageNo = loadedPage + 1
        fetchProducts(sortColumnId, sortOrder, maxPrice, minPrice, keyword, categoryId, brand, attribute, tag)
    }

    fun reloadFirstPage(
        sortColumnId: Int,
        sortOrder: Int,
        maxPrice: Int,
        minPrice: Int,
        keyword: String?,
        categoryId: Int,
        brand: String?,
        attribute: String?,
        tag: String?
    ) {
        // Only the first-page path shows loading, but onComplete hides it after each completed
        // request.
        getView()?.showLoading()
        pageNo = 1
        fetchProducts(sortColumnId, sortOrder, maxPrice, minPrice, keyword, categoryId, brand, attribute, tag)
    }

    private fun fetchProducts(
        sortColumnId: Int,
        sortOrder: Int,
        maxPrice: Int,
        minPrice: Int,
        keyword: String?,
        categoryId: Int,
        brand: String?,
        attribute: String?,
        tag: String?
    ) {
        // the first parameter of the search call is left at its default
        val requestedPage = pageNo
        // requestedPage, copied above, keeps each callback tied to its own page even if a later
        // call changes pageNo before the response arrives; page 1 is reported as a refresh.
        ProductApi.getService().searchProducts(
            page = pageNo,
            n = pageSize,
            type = sortColumnId,
            sortField = sortOrder,
            cPid = maxPrice,
            cid = minPrice,
            keyword = keyword,
            saleVolume = categoryId,
            saleTag = brand,
            priceSection = attribute,
            attrs = tag
        )
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<RowsBean<HikProductBean>>(disposable) {
                override fun onSuccess(response: BaseResponse<RowsBean<HikProductBean>>) {
                    val data = response.data
                    if (data != null) {
                        // For example, once page 3 arrives with data, the next loadNextPage
                        // requests page 4.
                        loadedPage = requestedPage
                        getView()?.showProducts(
                            isRefresh = requestedPage == 1,
                            data = response.data!!.getRows(),
                            pageSize = pageSize
                        )
                    } else {
                        // A response without data is reported as an error carrying the server
                        // message.
                        getView()?.showError(
                            isRefresh = requestedPage == 1,
                            message = response.message
                        )
                    }
                }

                override fun onFail(response: BaseResponse<RowsBean<HikProductBean>>) {
                    getView()?.showError(requestedPage == 1, response.message)
                }

                // Also runs for next-page loads, which never called showLoading.
                override fun onComplete() {
                    super.onComplete()
                    getView()?.hideLoading()
                }
            })
    }
}
