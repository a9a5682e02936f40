/*
 * Dismisses the given ConfirmDialog on any click of its view.
 */
package app.account.login

import android.view.View
import app.dialog.ConfirmDialog

internal class SmsDialogCloseListener(private val dialog: ConfirmDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
