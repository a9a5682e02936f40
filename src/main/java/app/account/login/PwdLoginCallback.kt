/*
 * Handles fingerprint authentication results for the password-login screen. Success submits the
 * stored phone and password through the activity's view model. An error shows a toast and clears
 * the saved finger login info.
 */
package app.account.login

import app.fingerprint.auth.FingerprintAuthenticator
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.account.ex.AccountHelper
import com.hikvision.account.new_login.PwdLoginActivity

class PwdLoginCallback(private val activity: PwdLoginActivity, private val phone: String, private val password: String): FingerprintAuthenticator.AuthCallback {
    override fun onResult(requestCode: Int, text: String?, text2: String?) {
        // 成功回调，进行登录
        activity.hideLoading()
        // The password goes to submitPasswordLogin as stored here, without the encryption step
        // that loginWithPassword applies.
        activity.vm.submitPasswordLogin(phone, password)
    }
    override fun onError(requestCode: Int, errorCode: Int, errString: CharSequence?) {
        // 错误回调，提示错误信息并清除指纹登录信息
        ToastUtils.show(errString.toString())
        AccountHelper.clearFingerLoginInfo()
    }
    /**
     * Cancellation takes no action.
     */
    override fun onCancel(requestCode: Int) {}
}
