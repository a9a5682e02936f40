/*
 * Receives the refund details loaded by RefundPresenter.loadRefund, hands the data to the view,
 * and hides the loading dialog when the stream completes.
 */
package refund.application

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.DepositBean
import io.reactivex.disposables.CompositeDisposable

/*
 * 功能：获取退款信息
 */
class RefundLoadCallback(val presenter: RefundPresenter, disposable: CompositeDisposable) :
    BaseObserver<DepositBean>(disposable) {
    override fun onComplete() {
        super.onComplete()
        presenter.view!!.dismiss()

    }

    override fun onSuccess(response: BaseResponse<DepositBean>) {
        // response.data may be null; showDeposit takes a nullable bean.
        presenter.view!!.showDeposit(response.data)
    }

    override fun onFail(response: BaseResponse<DepositBean>) {
    }
}
