/*
 * Hides the SMS login screen's loading indicator when invoked, for use as a plain callback.
 */
package app.account.login

import com.hikvision.account.new_login.SmsLoginActivity

internal class SmsLoginHideLoadingAction(val activity: SmsLoginActivity) : () -> Unit {

    override fun invoke() {
        activity.hideLoading()
    }
}
