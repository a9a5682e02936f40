/*
 * Handles the outcome of the recovery request for RecoveryIdentifyActivity. On success it shows a
 * fixed toast and sets the activity's keepSession to true. On failure it shows the server message
 * and posts a RecoveryFailedEvent on the app EventBus. On completion it hides the activity's
 * loading indicator.
 */
package account.ui

import com.app.security.support.account.event.RecoveryFailedEvent
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import app.event.EventBus
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.account.ui.RecoveryIdentifyActivity
import io.reactivex.disposables.CompositeDisposable

class RecoveryResultObserver(private val activity: RecoveryIdentifyActivity,
                             disposable: CompositeDisposable?
) : BaseObserver<Any>(disposable) {

    override fun onComplete() {
        super.onComplete()
        activity.hideLoading()
    }

    override fun onFail(response: BaseResponse<Any>) {
        ToastUtils.showText(response.message)
        EventBus.getInstance().post(RecoveryFailedEvent())
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        ToastUtils.showText("账户已恢复")
        activity.keepSession = true
    }
}
