/*
 * Handles the reply to a password-reset code request. The loading dialog is always closed before
 * anything else happens. Unusually, a failure reply with code 1 is the path that moves on: it
 * records the current activity and opens the identify-code screen for the stored mobile number.
 * Any other result only shows the server message.
 */
package account.ui

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.account.ui.ForgetActivity
import app.net.rx.BaseObserver
import app.track.ActivityTrackHelper
import app.support.nav.Navigator
import app.ui.callbacks.toast.ToastUtils
import io.reactivex.disposables.CompositeDisposable

class ForgetSendCodeCallback(
    private val forgetActivity: ForgetActivity,
    private val mobile: String,
    disposable: CompositeDisposable
) : BaseObserver<Any?>(disposable) {

    override fun onSuccess(response: BaseResponse<Any?>) {
        forgetActivity.dismissLoadingDialog()
        ToastUtils.show(response.message)
    }

    override fun onFail(response: BaseResponse<Any?>) {
        forgetActivity.dismissLoadingDialog()
        if (response.code == 1) {
            ActivityTrackHelper.track(forgetActivity)
            // Code 1 is the only failure that continues the flow. The mobile number and false are
            // passed on as route arguments.
            Navigator.openRoute("/home/ModifyPasswordIdentifyCodeActivity", mobile, false)
        } else {
            ToastUtils.show(response.message)
        }
    }
}
