package app.account.login

import app.auth.goSmsActivity
import app.dialog.TextDialog

/**
 * After the default confirm handling, opens the SMS screen.
 */
class DismissAwareDialog : TextDialog.DefaultButtonListener() {
    override fun onConfirm() {
        super.onConfirm()
        goSmsActivity()
    }
}
