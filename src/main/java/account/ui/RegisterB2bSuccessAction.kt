/*
 * Ignores the B2BUser, shows the activity's prompt dialog and decides where to go when the dialog
 * is dismissed.
 */
package account.ui

import android.content.DialogInterface
import app.cache.PrefsHelper
import com.hikvision.account.ex.AccountHelper
import com.hikvision.data.bean.account.B2BUser
import com.hikvision.security.support.account.ui.RegisterIdentifyCodeActivity

class RegisterB2bSuccessAction(private val activity: RegisterIdentifyCodeActivity)
    : (B2BUser) -> Unit {

    override fun invoke(item: B2BUser) {
        val dialog = activity.promptDialog
        dialog.withDismissListener(DialogInterface.OnDismissListener {
            // The flag defaults to true when no value is stored, so a user without a saved flag
            // gets activity.finish() rather than the B2B home.
            if (PrefsHelper.getBoolean("user_b2b_first_login", true)) {
                activity.finish()
            } else {
                AccountHelper.goHomeB2bInterface()
            }
        })
        dialog.show()
    }
}
