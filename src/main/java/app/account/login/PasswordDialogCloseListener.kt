/*
 * Dismisses its ConfirmDialog on any click, ignoring the view passed in.
 */
package app.account.login

import android.view.View
import app.dialog.ConfirmDialog

internal class PasswordDialogCloseListener(private val dialog: ConfirmDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
