/*
 * Handles the reply to a refund resubmission. It hides the loading dialog, then opens the audit
 * progress page using the refundId of the resubmitted bean, or shows a toast.
 */
package refund.application

import app.deposit.DepositNavigator
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.DepositBean
import io.reactivex.disposables.CompositeDisposable

/*
 * 功能：重新提交回调
 */
class RefundSubmitCallback(
    val presenter: RefundPresenter, val bean: DepositBean,
    disposable: CompositeDisposable
) :
    BaseObserver<DepositBean>(disposable) {
    override fun onSuccess(result: BaseResponse<DepositBean>) {
        presenter.view!!.dismiss()
        // resubmitRefund checked refundId before sending, so the !! holds.
        DepositNavigator.openAuditProgress(refundId = bean.refundId!!)
        presenter.view?.refresh()
    }

    override fun onFail(result: BaseResponse<DepositBean>) {
        presenter.view!!.dismiss()
        // -999 gives the busy message, other codes the server's.
        if (result.code != -999) {
            ToastUtils.show(result.message)
        } else {
            ToastUtils.show("系统繁忙，请稍后重试")
        }
    }

}
