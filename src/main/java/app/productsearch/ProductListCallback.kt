package app.productsearch

import app.fragment.loading.LoadingDialog
import app.net.rx.BaseObserver
import com.dalsabex.base.bean.RowsBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.HikProductBean

class ProductListCallback(val presenter: SearchProductPresenter
                                 , t: io.reactivex.disposables.CompositeDisposable
): BaseObserver<RowsBean<HikProductBean>>(t) {

    // The page this reply answers, read when the request is made.
    private val page = presenter.pageNo

    override fun onSuccess(response: BaseResponse<RowsBean<HikProductBean>>) {
        if (response.data != null) {
            // Whether this is the first page is judged from the requested page. A null data field
            // on success is treated as a failure.
            presenter.view?.onProductsLoaded(page == 1, response.data!!.rows, presenter.pageSize)
        } else {
            presenter.view?.onLoadFailed(page == 1,response.message)
        }

    }

    override fun onFail(response: BaseResponse<RowsBean<HikProductBean>>) {
        // A failed later page steps the counter back, so the next scroll asks for it again.
        if (page > 1 && presenter.pageNo == page) presenter.pageNo--
        presenter.view?.onLoadFailed(page == 1,response.message)
    }

    override fun onComplete() {
        // Hides the dialog shown by reloadProducts. This runs after both success and failure.
        super.onComplete()
        (presenter.view as? LoadingDialog)?.hideLoading()
    }
}
