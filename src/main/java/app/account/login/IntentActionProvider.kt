/*
 * Returns the launching intent's "action" int extra on each call, or 0 when it is absent.
 */
package app.account.login

import com.hikvision.account.new_login.SetPasswordActivity

class IntentActionProvider(private val activity: SetPasswordActivity) : () -> Int {

    override fun invoke(): Int {
        return activity.intent.getIntExtra("action", 0)
    }
}
