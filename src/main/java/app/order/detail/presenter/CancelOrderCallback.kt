/*
 * Observes the order cancel request that the presenter's refundOrder sends. On failure it toasts
 * the server message; on success it shows a success toast and calls onCancelSuccess.
 */
package app.order.detail.presenter

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.showToast
import io.reactivex.disposables.CompositeDisposable

class CancelOrderCallback(private val presenter: OrderDetailPresenter, disposable: CompositeDisposable)
    : BaseObserver<Any>(disposable) {

    override fun onComplete() {
        super.onComplete()
        // Ends the loading state that refundOrder opened before sending the request.
        presenter.attachedView()?.dismissLoading()
    }

    override fun onFail(response: BaseResponse<Any>) {
        response.message.showToast()
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        "取消订单成功".showToast()
        presenter.attachedView()?.onCancelSuccess()
    }
}
