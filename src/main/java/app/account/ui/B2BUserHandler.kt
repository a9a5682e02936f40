/*
 * Reacts to a B2B user login by showing the login screen's prompt dialog and letting
 * B2bFirstLoginDismissListener decide where to go next.
 */
package app.account.ui

import com.hikvision.account.login.LoginActivity
import com.hikvision.data.bean.account.B2BUser

class B2BUserHandler(val activity: LoginActivity) : (B2BUser) -> Unit {
    override fun invoke(b2BUser: B2BUser) {
        val dialogBuilder = LoginActivity.promptDialogOf(activity)
        dialogBuilder.withDismissListener(B2bFirstLoginDismissListener(this))
        dialogBuilder.show()
    }
}
