/*
 * A confirm handler that, after the default confirm behavior, routes to the set-password screen
 * with action 3. It passes the activity's unionId, the phone number, and the SMS uuid given at
 * construction.
 */
package app.account.login

import app.dialog.TextDialog
import app.router.navigateWithJob
import com.hikvision.account.R
import com.hikvision.account.new_login.BoundPhoneActivity
import com.hikvision.account.new_login.PhoneNumberSmsWidget

class SetPasswordConfirmAction(private val activity: BoundPhoneActivity, private val smsUuid: String) : TextDialog.DefaultButtonListener() {
    override fun onConfirm() {
        super.onConfirm()
        navigateWithJob("/account_m/SetPasswordActivity") {
            withInt("action", 3)
            withString("unionId", activity.unionId)
            // The phone is read from the widget when confirm is pressed, so it reflects what is
            // typed at that moment, not what was typed when the handler was created.
            withString("phone", activity.findViewById<PhoneNumberSmsWidget>(R.id.phoneSmsWidget).phoneNumberText)
            withString("smsUuid", smsUuid)
        }
    }
}
