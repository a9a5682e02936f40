/*
 * Returns the "smsUuid" string extra from the activity's intent, or null when it is missing.
 */
package app.account.login

import com.hikvision.account.new_login.SetPasswordActivity

class SmsUuidProvider(val activity: SetPasswordActivity) : () -> String? {
    override fun invoke(): String? {
        return activity.intent.getStringExtra("smsUuid")
    }
}
