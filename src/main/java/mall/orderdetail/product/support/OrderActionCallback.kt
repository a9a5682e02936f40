/*
 * Handles the response to the confirm-receipt request sent by the presenter: completion hides
 * loading, failure toasts the server message, and success calls the view's onRefundSuccess.
 */
package mall.orderdetail.product.support

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class OrderActionCallback(
    private val presenter: ProductOrderDetailPresenter,
    disposable: CompositeDisposable
) : BaseObserver<Any>(disposable) {
    override fun onComplete() {
        super.onComplete()
        presenter.detailView()?.hideLoading()
    }

    override fun onFail(response: BaseResponse<Any>) {
        ToastUtils.show(response.message)
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        // With no view attached, success is dropped without any message.
        presenter.detailView()?.onRefundSuccess()
    }

}
