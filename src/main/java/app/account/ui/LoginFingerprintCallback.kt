/*
 * Connects a fingerprint check to the login flow, using the account and password captured at
 * construction.
 */
package app.account.ui

import app.fingerprint.auth.FingerprintAuthenticator
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.account.ex.AccountHelper
import com.hikvision.account.login.LoginActivity

class LoginFingerprintCallback(private val activity: LoginActivity, private val account: String, private val password: String)
    : FingerprintAuthenticator.AuthCallback {

    override fun onResult(resultCode: Int, msg: String?, resultBean: String?) {
        activity.dismissLoading()
        // Every result, whatever its code, hides loading and then logs in through vm2 with the
        // stored credentials.
        activity.vm2.requestLogin(account, password)
    }

    override fun onError(errorCode: Int, coolDownTime: Int, err: CharSequence?) {
        ToastUtils.showErrorToast(err.toString())
        // On error, shows the error text and clears the stored fingerprint login data.
        AccountHelper.clearFingerLoginInfo()
    }

    override fun onCancel(numSelection: Int) = Unit
}
