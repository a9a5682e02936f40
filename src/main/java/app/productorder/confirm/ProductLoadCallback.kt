/*
 * Handles the product query response. On success it passes the data to the view together with the
 * position given when querying. On failure it tells the view and toasts the server message.
 */
package app.productorder.confirm

import app.fragment.loading.LoadingDialog
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.product.bean.ProductConfirmOrderBean
import io.reactivex.disposables.CompositeDisposable

//查询商品回调
class ProductLoadCallback(
        private val presenter: ConfirmOrderPresenterImpl,
        private val position: Int, disposable: CompositeDisposable?
) : BaseObserver<ProductConfirmOrderBean>(disposable){

    override fun onFail(response: BaseResponse<ProductConfirmOrderBean>) {
        presenter.currentView()?.onLoadFailed()
        ToastUtils.show(response.message)
    }

    override fun onSuccess(response: BaseResponse<ProductConfirmOrderBean>) {
        presenter.currentView()?.showProduct(position, response.data!!)
    }

    override fun onComplete() {
        // The loading dialog opened by queryProduct is closed here, once the stream completes.
        super.onComplete()
        (presenter.currentView() as? LoadingDialog)?.hideLoading()
    }
}
