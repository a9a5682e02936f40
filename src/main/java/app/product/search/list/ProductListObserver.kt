package app.product.search.list

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.product.bean.ProductListBean

/**
 * 产品列表远程接口监听
 */
class ProductListObserver(private val presenter: ProductListPresenter2, disposable: io.reactivex.disposables.CompositeDisposable) :
    BaseObserver<List<ProductListBean>>(disposable) {

    private val isFirstPage = presenter.pageIndex == 1

    override fun onComplete() {
        super.onComplete()
        presenter.getView()?.hideLoading()
    }

    override fun onFail(response: BaseResponse<List<ProductListBean>>) {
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
