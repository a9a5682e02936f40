/*
 * Ignores the AppUser it receives, attaches GoHomeOnDismissListener to the activity's prompt
 * dialog and shows the dialog, so closing the dialog runs that listener.
 */
package account.ui

import com.hikvision.data.bean.account.AppUser
import com.hikvision.security.support.account.ui.PerfectUserInfoActivity

class PerfectUserInfoSuccessAction(private val activity: PerfectUserInfoActivity) : (AppUser) -> Unit {

    override fun invoke(user: AppUser) {
        val dialog = activity.promptDialog
        dialog.withDismissListener(GoHomeOnDismissListener)
        dialog.show()
    }
}
