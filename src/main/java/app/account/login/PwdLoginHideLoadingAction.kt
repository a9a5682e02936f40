/*
 * A callback that hides the given password-login activity's loading indicator when invoked.
 */
package app.account.login

import com.hikvision.account.new_login.PwdLoginActivity

class PwdLoginHideLoadingAction(private val activity: PwdLoginActivity) : () -> Unit {
    override fun invoke() {
        activity.hideLoading()
    }
}
