/*
 * Handles fingerprint authentication outcomes for the SMS login screen. On success it runs a
 * password login with the account and password it was built with, and on an error it shows the
 * error text and clears the saved fingerprint login info.
 */
package app.account.login

import app.fingerprint.auth.FingerprintAuthenticator
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.account.ex.AccountHelper
import com.hikvision.account.new_login.SmsLoginActivity

class FingerprintLoginCallback(
        val activity: SmsLoginActivity,
        val account: String,
        val password: String
) : FingerprintAuthenticator.AuthCallback {
    override fun onResult(opCode: Int, result: String?, extra: String?) {
        activity.apply {
            // Loading is shown before the login request is submitted; the opCode, result and extra
            // arguments play no part.
            showLoading()
            vm.submitPasswordLogin(account, password)
        }
    }

    override fun onError(opCode: Int, errorCode: Int, error: CharSequence?) {
        ToastUtils.showNotice(error.toString())
        AccountHelper.clearFingerLoginInfo()
    }

    /**
     * A cancelled scan changes nothing: no notice is shown and the saved info is kept.
     */
    override fun onCancel(opCode: Int) {

    }
}
