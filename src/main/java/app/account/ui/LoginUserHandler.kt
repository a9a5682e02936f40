/*
 * Reacts to a regular app user login by showing the login screen's prompt dialog, then moves to
 * the Yun home screen once the dialog is dismissed.
 */
package app.account.ui

import com.hikvision.account.login.LoginActivity
import com.hikvision.data.bean.account.AppUser

class LoginUserHandler(private val activity: LoginActivity) : (AppUser) -> Unit {
    override fun invoke(user: AppUser) {
        val dialogBuilder = LoginActivity.promptDialogOf(activity)
        dialogBuilder.withDismissListener(GoHomeDismissListener)
        dialogBuilder.show()
    }
}
