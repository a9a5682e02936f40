package app.productsearch

import app.fragment.loading.LoadingDialog
import app.net.rx.BaseObserver
import com.dalsabex.base.bean.RowsBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.HikProductBean

class ProductListCallback(val presenter: SearchProductPresenter
                                 , t: io.reactivex.disposables.CompositeDisposable
): BaseObserver<RowsBean<HikProductBean>>(t) {

    override fun onSuccess(response: BaseResponse<RowsBean<HikProductBean>>) {
        if (response.data != null) {
            // Whether this is the first page is judged from pageNo. A null data field on success
            // is treated as a failure.
            presenter.view?.onProductsLoaded(presenter.pageNo == 1, response.data!!.rows, presenter.pageSize)
        } else {
            presenter.view?.onLoadFailed(presenter.pageNo == 1,response.message)
        }

    }

    override fun onFail(response: BaseResponse<RowsBean<HikProductBean>>) {
        presenter.view?.onLoadFailed(presenter.pageNo == 1,response.message)
    }

    override fun onComplete() {
        // Hides the dialog shown by reloadProducts. This runs after both success and failure.
        super.onComplete()
        (presenter.view as? LoadingDialog)?.hideLoading()
    }
}
