/*
 * Confirm-button callback for a text dialog on the SMS login screen that opens the set-password
 * screen carrying this callback's smsUuid.
 */
package app.account.login

import app.dialog.TextDialog.DefaultButtonListener
import app.router.navigateWithJob
import com.hikvision.account.new_login.SmsLoginActivity

internal class SetPasswordNavCallback(val activity: SmsLoginActivity, val smsUuid: String) :
    DefaultButtonListener() {

    override fun onConfirm() {
        // The default confirm handling runs before navigation is requested.
        super.onConfirm()
        navigateWithJob("/account_m/SetPasswordActivity", SetPasswordPostcardInit2(this))
    }
}
