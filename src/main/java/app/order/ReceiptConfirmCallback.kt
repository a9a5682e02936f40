/*
 * Handles a receipt confirmation. Success tells the view which row position was confirmed, and
 * failure shows the server message as a toast.
 */
package app.order

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import io.reactivex.disposables.CompositeDisposable

class ReceiptConfirmCallback(val presenter: OrderPresenter, val position: Int, disposable: CompositeDisposable) : BaseObserver<Any>(disposable) {

    override fun onSuccess(response: BaseResponse<Any>) {
        presenter.view?.onReceiptConfirmed(position)
    }

    override fun onFail(response: BaseResponse<Any>) {
        ToastUtils.show(response.message)
    }

    override fun onComplete() {
        // Hides the loading view that confirmReceipt showed, after the base completion handling.
        super.onComplete()
        presenter.view?.hideLoading()
    }

}
