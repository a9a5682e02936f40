package app.account.login

import com.hikvision.account.new_login.SmsLoginActivity

/**
 * Hides the loading indicator on the SMS login screen.
 */
internal class SmsLoginRefreshAction(val activity: SmsLoginActivity) : () -> Unit {

    override fun invoke() {
        activity.hideLoading()
    }
}
