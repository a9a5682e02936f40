/*
 * Handles the confirm-info response started by ConfirmOrderPresenter.addProductToCart. On success
 * it passes non-null data to the view and hides the loading that the request showed. On failure it
 * hides loading and shows an error message.
 */
package app.order.packageconfirm

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.mall.buy.confirmorder.bean.PackageOrderConfirmBean
import app.net.rx.BaseObserver

class ConfirmOrderCallback(
        private val presenter: ConfirmOrderPresenter,
        disposable: io.reactivex.disposables.CompositeDisposable
) : BaseObserver<PackageOrderConfirmBean>(disposable) {

    override fun onSuccess(response: BaseResponse<PackageOrderConfirmBean>) {
        val data = response.data
        data.let {
            if (it != null) {
                presenter.view?.showOrderInfo(it)
            }
        }
        // Loading is hidden even when data is null, so the indicator does not outlive the request.
        presenter.view?.hideLoading()
    }

    override fun onFail(response: BaseResponse<PackageOrderConfirmBean>) {
        presenter.view?.hideLoading()
        // Code -999 gets a fixed busy, try-again-later message. Any other code shows the server's
        // own message.
        if (response.code != -999) {
            presenter.view?.showErrorMessage(response.message!!)
        } else {
            presenter.view?.showErrorMessage("系统繁忙，请稍后重试")
        }
    }
}
