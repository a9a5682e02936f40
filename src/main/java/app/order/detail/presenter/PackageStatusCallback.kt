/*
 * Observes the package status query from queryPackage and turns its integer result into a refund
 * state flag for the view.
 */
package app.order.detail.presenter

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.showToast
import io.reactivex.disposables.CompositeDisposable

class PackageStatusCallback(private val presenter: OrderDetailPresenter, disposable: CompositeDisposable)
    : BaseObserver<Int>(disposable) {

    override fun onComplete() {
        super.onComplete()
        presenter.attachedView()?.dismissLoading()
    }

    override fun onFail(response: BaseResponse<Int>) {
        response.message.showToast()
    }

    override fun onSuccess(response: BaseResponse<Int>) {
        response.data?.run {
            // Only the value 1 counts as true, so 0 or 2 both show false; null data skips the
            // view.
            val success = this == 1
            presenter.attachedView()?.showRefundState(success)
        }
    }
}
