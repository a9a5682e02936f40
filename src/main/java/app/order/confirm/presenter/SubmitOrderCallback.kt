/*
 * Observes the order creation request, passing the created order to the confirm presenter's view.
 */
package app.order.confirm.presenter

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.b2b.bean.SubmitOrderBean
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import io.reactivex.disposables.CompositeDisposable

internal class SubmitOrderCallback(private val presenter: ConfirmPresenterImpl,
                                   disposable: CompositeDisposable) : BaseObserver<SubmitOrderBean.DataBean>(disposable) {

    override fun onSuccess(response: BaseResponse<SubmitOrderBean.DataBean>) {
        // The result is delivered only when a view is attached.
        presenter.view?.showSubmitResult(response.data!!)
    }

    override fun onFail(response: BaseResponse<SubmitOrderBean.DataBean>) {
        // A failure is shown as a toast instead of through the view, so the message appears even
        // when no view is attached.
        ToastUtils.showToast(response.message)
    }
}
