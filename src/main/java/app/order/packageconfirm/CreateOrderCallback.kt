/*
 * Handles the create-order response. A non-null result forwards its orderId to requestPayInfo, so
 * loading stays up for that next call. A failure toasts a message and hides loading.
 */
package app.order.packageconfirm

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.mall.buy.confirmorder.bean.PackageConfirmOrderResultBean
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils

class CreateOrderCallback(
        private val presenter: ConfirmOrderPresenter,
        disposable: io.reactivex.disposables.CompositeDisposable
) : BaseObserver<PackageConfirmOrderResultBean>(disposable) {

    override fun onSuccess(response: BaseResponse<PackageConfirmOrderResultBean>) {
        val data = response.data
        if (data != null) {
            presenter.requestPayInfo(data.orderId)
        }
    }

    override fun onFail(response: BaseResponse<PackageConfirmOrderResultBean>) {
        // Code -999 replaces the server message with a fixed busy, try-again-later toast.
        if (response.code == -999) {
            ToastUtils.show("系统繁忙，请稍后重试")
        } else {
            ToastUtils.show(response.message)
        }
        presenter.view?.hideLoading()
    }
}
