/*
 * TextDialog confirm handler that keeps the default confirm behaviour and then opens the SMS login
 * route.
 */
package app.account.login

import app.auth.LoginRouter
import app.dialog.TextDialog

class OpenSmsLoginConfirmAction : TextDialog.DefaultButtonListener() {
    override fun onConfirm() {
        super.onConfirm()
        LoginRouter.openSmsLogin()
    }
}
