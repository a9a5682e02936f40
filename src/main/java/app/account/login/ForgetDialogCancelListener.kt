/*
 * Click listener that dismisses its ConfirmDialog on any click, whichever view was pressed.
 */
package app.account.login

import android.view.View
import app.dialog.ConfirmDialog

internal class ForgetDialogCancelListener(private val dialog: ConfirmDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
