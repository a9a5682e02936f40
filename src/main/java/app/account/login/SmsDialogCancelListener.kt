/*
 * Click listener that dismisses its ConfirmDialog, whatever view was clicked.
 */
package app.account.login

import android.view.View
import app.dialog.ConfirmDialog

internal class SmsDialogCancelListener(private val dialog: ConfirmDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
