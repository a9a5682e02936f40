package app.business.support.main.listener

import android.view.View
import app.account.AccountManager
import app.dialog.ConfirmDialog

/** Confirms the logout: the account is logged out and the dialog closes. */
class LogoutConfirmListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        AccountManager.logout()
    }
}
