/*
 * Ignores the AppUser, attaches the shared GoHomeYunOnDismissListener to the activity's prompt
 * dialog and shows the dialog, so closing it leads to goHomeYunInterface().
 */
package account.ui

import com.hikvision.data.bean.account.AppUser
import com.hikvision.security.support.account.ui.RegisterIdentifyCodeActivity

class RegisterLoginSuccessAction(private val activity: RegisterIdentifyCodeActivity)
    : (AppUser) -> Unit {
    override fun invoke(user: AppUser) {
        val dialog = activity.promptDialog
        dialog.withDismissListener(GoHomeYunOnDismissListener.instance)
        dialog.show()
    }
}
