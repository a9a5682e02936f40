/*
 * Observes the normal order confirm request and passes its outcome to the presenter's view.
 */
package app.order.confirm.presenter

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.b2b.bean.ConfirmBean
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

internal class ConfirmCallback(private val presenter: ConfirmPresenterImpl,
                               disposable: CompositeDisposable) : BaseObserver<ConfirmBean>(disposable) {

    override fun onSuccess(response: BaseResponse<ConfirmBean>) {
        // A successful response whose data is null is shown as an error with the server message,
        // and nothing is shown if no view is attached.
        if (response.data != null) {
            presenter.view?.showConfirm(response.data!!)
        } else {
            presenter.view?.showError(response.message)
        }
    }

    override fun onFail(response: BaseResponse<ConfirmBean>) {
        presenter.view?.showError(response.message)
    }
}
