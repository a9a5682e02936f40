/*
 * Delivers the result of one product page request to the presenter's view: data goes to
 * showProducts, while a failure or a success without data goes to showLoadError. The page number
 * is read from the presenter when the observer is built at subscription, so isFirstPage reflects
 * the page this request asked for.
 */
package app.product.search.list

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.product.bean.ProductListBean

/**
 * 产品列表远程接口监听
 */
class ProductListObserver(private val presenter: ProductListPresenter2, disposable: io.reactivex.disposables.CompositeDisposable) :
    BaseObserver<List<ProductListBean>>(disposable) {

    private val page = presenter.pageIndex
    private val isFirstPage = page == 1

    override fun onComplete() {
        super.onComplete()
        presenter.getView()?.hideLoading()
    }

    /**
     * Leaves the counter alone once a newer request has already moved it.
     */
    override fun onFail(response: BaseResponse<List<ProductListBean>>) {
        // A failed later page steps the counter back, so the next scroll asks for it again.
        if (!isFirstPage && presenter.pageIndex == page) presenter.pageIndex--
        presenter.getView()?.showLoadError(isFirstPage, response.message)
    }

    override fun onSuccess(response: BaseResponse<List<ProductListBean>>) {
        if (response.data != null) {
            presenter.getView()?.showProducts(isFirstPage, response.data!!, presenter.pageSize)
        } else {
            presenter.getView()?.showLoadError(isFirstPage, response.message)
        }
    }
}
