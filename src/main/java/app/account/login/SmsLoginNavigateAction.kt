package app.account.login

import com.hikvision.account.new_login.SmsLoginActivity

/**
 * Finishes SMS login using the activity held by the observer that owns this action.
 */
class SmsLoginNavigateAction(private val owner: SmsLoginResponseObserver) : () -> Unit {
    override fun invoke() {
        SmsLoginActivity.onSmsLoginSuccess(owner.activity)
    }
}
