/*
 * Delivers the result of a deposit request. On success it hands the order to the view's payment
 * popup, on failure it toasts the server message, and on completion it hides loading.
 */
package deposit.vip.ui

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.DepositPay
import app.net.rx.BaseObserver
import io.reactivex.disposables.Disposable
import app.ui.callbacks.toast.ToastUtils

class PaySubscriber(
    private val presenter: DepositVipPresenter,
    d: io.reactivex.disposables.CompositeDisposable
) : BaseObserver<DepositPay>(d) {
    override fun onSuccess(response: BaseResponse<DepositPay>) {
        // Results that arrive after the view has detached are dropped by the null-safe call.
        presenter.currentView()?.showPayResult(response.data)
    }

    override fun onComplete() {
        super.onComplete()
        presenter.currentView()?.hideLoading()
    }

    override fun onFail(response: BaseResponse<DepositPay>) {
        ToastUtils.showToast(response.message)
    }
}
