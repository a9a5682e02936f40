/*
 * Delivers a dealer lookup result to the view under the dealerNo it was created with. Success with
 * data passes the SroUserBean. Failure toasts a message and passes null, so the view hears about
 * this dealer either way.
 */
package app.order.packageconfirm

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.mall.buy.confirmorder.bean.SroUserBean
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils

class DealerSelectCallback(
        private val presenter: ConfirmOrderPresenter,
        private val dealerNo: String,
        disposable: io.reactivex.disposables.CompositeDisposable
) : BaseObserver<SroUserBean>(disposable) {

    override fun onSuccess(response: BaseResponse<SroUserBean>) {
        val data = response.data
        // Success with null data makes no view call at all.
        if (data != null) {
            presenter.view?.showDealerInfo(dealerNo, data)
        }
    }

    override fun onFail(response: BaseResponse<SroUserBean>) {
        // Code -999 shows the fixed busy text; other codes show the server message.
        if (response.code == -999) {
            ToastUtils.show("系统繁忙，请稍后重试")
        } else {
            ToastUtils.show(response.message)
        }
        presenter.view?.showDealerInfo(dealerNo, null)
    }
}
