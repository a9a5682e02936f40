/*
 * Returns the "phone" string extra from the activity's intent, or null when it is absent.
 */
package app.account.login

import com.hikvision.account.new_login.SetPasswordActivity

class PhoneExtraProvider(val activity: SetPasswordActivity) : () -> String? {
    override fun invoke(): String? {
        return activity.intent.getStringExtra("phone")
    }
}
