package app.business.support.main.listener

import android.app.Activity
import android.view.View
import app.dialog.ConfirmDialog

/** Keeps the user logged in: only the dialog closes. */
class LogoutCancelListener(private val activity: Activity, private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
