/*
 * Observes the result of password verification for fingerprint login. A non-null value is taken as
 * the verified password.
 */
package app.b2b.count.ui

import app.account.AccountManager
import app.cache.PrefsHelper
import androidx.lifecycle.Observer
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.security.support.b2b.activity.CountManageActivity

class FingerLoginCallback<T>(private val countManageActivity: CountManageActivity) :
    Observer<T> {

    override fun onChanged(data: T) {
        val pass = data as String?
        countManageActivity.hideLoading()
        // A null result means verification failed, so only a fixed error toast is shown.
        if (pass != null) {
            countManageActivity.inputDialog.dismiss()
            // The current phone and password are saved under these keys before the fingerprint
            // dialog opens, so that they exist once the fingerprint is enrolled.
            PrefsHelper.putString("finger_login_account", AccountManager.getPhone())
            PrefsHelper.putString("finger_login_password", pass)
            countManageActivity.showFingerprintDialog()
        } else {
            ToastUtils.show("密码错误")
        }
    }
}
