/*
 * Observes the pay info request from requestPayInfo. A failure is shown as a toast, and a non-null
 * String result goes to openPayPage.
 */
package app.order.detail.presenter

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.showToast
import io.reactivex.disposables.CompositeDisposable

/**
 * Passes the pay info returned by the server on to the view.
 */
class OrderNumberCallback(private val presenter: OrderDetailPresenter, disposable: CompositeDisposable)
    : BaseObserver<String>(disposable) {

    override fun onComplete() {
        super.onComplete()
        // Ends the loading state that requestPayInfo started.
        presenter.attachedView()?.dismissLoading()
    }

    override fun onFail(response: BaseResponse<String>) {
        response.message.showToast()
    }

    override fun onSuccess(response: BaseResponse<String>) {
        // Null data opens nothing.
        response.data?.run {
            presenter.attachedView()?.openPayPage(this)
        }
    }
}
