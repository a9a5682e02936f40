/*
 * Tracks the current page number and fetches 20 products per page, passing each result to the
 * view. Every request captures its page number. A result is dropped if a refresh has since moved
 * page below that number. A failed later page moves page back, so the next loadNextPage asks for
 * the same page again.
 */
package product.list

import app.net.rx.BaseObserver
import app.net.rx.RxSchedulers
import app.mvp.BasePresenter
import d.n.t.a.product.ProductApi
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.product.bean.ProductListBean

class ProductListPresenterImpl : BasePresenter<ProductListView>(), ProductListPresenter {

    private var page = 1

    fun loadNextPage() {
        page++
        requestProducts()
    }

    fun refresh() {
        page = 1
        requestProducts()
    }

    fun requestProducts() {
        // The page number is kept so a late response can be compared with the current page.
        val requestPage = page
        ProductApi.service().searchProducts(
            prodId = null,
            typeGroup = "-1",
            subTypeGroup = null,
            ownServiceModeId = "3",
            regId = null,
            waresId = null,
            clientId = null,
            page = page,
            joyKey = 20
        )
            .compose(RxSchedulers.io2Main())
            .subscribe(object : BaseObserver<List<ProductListBean>>(disposables) {

                override fun onSuccess(response: BaseResponse<List<ProductListBean>>) {
                    val data = response.data
                    // For example, if page 3 is in flight and refresh() resets page to 1, then 1 <
                    // 3 and the stale result is ignored.
                    if (page < requestPage) return
                    if (data != null) {
                        view?.showProducts(requestPage == 1, data)
                    } else {
                        // Rolling back only while page still equals the request avoids undoing a
                        // newer increment. Page 1 is never rolled back.
                        if (requestPage > 1 && page == requestPage) page--
                        view?.showError(requestPage == 1, response.message)
                    }
                }

                override fun onFail(response: BaseResponse<List<ProductListBean>>) {
                    if (page < requestPage) return
                    if (requestPage > 1 && page == requestPage) page--
                    view?.showError(requestPage == 1, response.message)
                }
            })
    }
}
