/*
 * A text-dialog confirm handler that runs the default confirm behavior first, then opens the
 * activity's register page.
 */
package app.account.login

import app.dialog.TextDialog
import com.hikvision.account.new_login.PwdLoginActivity

class PwdLoginConfirmAction(private val activity: PwdLoginActivity) : TextDialog.DefaultButtonListener() {
    override fun onConfirm() {
        super.onConfirm()
        activity.openRegisterPage()
    }
}
