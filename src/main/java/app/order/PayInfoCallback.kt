/*
 * Handles the payment-info reply. A non-null string opens the pay page, and a failure shows a
 * toast. Completion hides the loading view that requestPayInfo showed.
 */
package app.order

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import io.reactivex.disposables.CompositeDisposable

/**
 * Observer for the pay info request, which returns a string payload.
 */
class PayInfoCallback(val presenter: OrderPresenter, disposable: CompositeDisposable) : BaseObserver<String>(disposable) {

    override fun onSuccess(response: BaseResponse<String>) {
        response.data?.also {
            presenter.view?.openPayPage(it)
        }
    }

    override fun onFail(response: BaseResponse<String>) {
        ToastUtils.show(response.message)
    }

    override fun onComplete() {
        // The base completion handling runs first, then the loading view is hidden.
        super.onComplete()
        presenter.view?.hideLoading()
    }
}
