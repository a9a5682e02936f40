/*
 * Observes the order confirm request from the presenter's cancelOrder. It toasts the server
 * message on failure and calls onRefundSuccess on success, whatever data the response holds.
 */
package app.order.detail.presenter

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.showToast
import io.reactivex.disposables.CompositeDisposable

class OrderRefundCallback(private val presenter: OrderDetailPresenter, disposable: CompositeDisposable)
    : BaseObserver<Any>(disposable) {

    override fun onComplete() {
        super.onComplete()
        // Ends the loading state that cancelOrder started.
        presenter.attachedView()?.dismissLoading()
    }

    override fun onFail(response: BaseResponse<Any>) {
        response.message.showToast()
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        presenter.attachedView()?.onRefundSuccess()
    }
}
