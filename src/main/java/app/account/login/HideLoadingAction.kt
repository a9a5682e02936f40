/*
 * Invoking it hides the loading indicator of the held SetPasswordActivity.
 */
package app.account.login

import com.hikvision.account.new_login.SetPasswordActivity

class HideLoadingAction(val activity: SetPasswordActivity) : () -> Unit {
    override fun invoke() {
        activity.hideLoading()
    }
}
