/*
 * Receives the pay-info string for an order and opens the pay page with it when present. It toasts
 * the server message on failure and hides loading in onComplete.
 */
package app.order.packageconfirm

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils

internal class OrderNumberCallback(
        private val presenter: ConfirmOrderPresenter,
        disposable: io.reactivex.disposables.CompositeDisposable
) : BaseObserver<String>(disposable) {

    override fun onSuccess(response: BaseResponse<String>) {
        val data = response.data
        if (data != null) {
            presenter.view?.openPayPage(data)
        }
    }

    override fun onFail(response: BaseResponse<String>) {
        ToastUtils.show(response.message)
    }

    override fun onComplete() {
        super.onComplete()
        // Loading is hidden here rather than in onSuccess. This ends the indicator that
        // createOrder showed.
        presenter.view?.hideLoading()
    }
}
