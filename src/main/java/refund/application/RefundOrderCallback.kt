/*
 * Handles the reply to a first refund submission: it hides the loading dialog, then opens the
 * audit progress page or shows a toast.
 */
package refund.application

import android.text.TextUtils
import app.deposit.DepositNavigator
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.DepositBean
import io.reactivex.disposables.CompositeDisposable

/*
 * 功能：提交退款申请逻辑
 */
class RefundOrderCallback(val presenter: RefundPresenter, disposable: CompositeDisposable) :
    BaseObserver<DepositBean>(disposable) {
    override fun onSuccess(result: BaseResponse<DepositBean>) {
        presenter.view!!.dismiss()
        // An empty refundId is treated as a failure and toasts the busy message.
        if (!TextUtils.isEmpty(result.data?.refundId)) {
            DepositNavigator.openAuditProgress(refundId = result.data?.refundId!!)
            presenter.view?.refresh()
        } else {
            ToastUtils.show("系统繁忙，请稍后重试")
        }
    }

    override fun onFail(result: BaseResponse<DepositBean>) {
        presenter.view!!.dismiss()
        // Code -999 shows the generic busy message; any other code, say 400, shows the server's
        // message.
        if (result.code != -999) {
            ToastUtils.show(result.message)
        } else {
            ToastUtils.show("系统繁忙，请稍后重试")
        }
    }

}
