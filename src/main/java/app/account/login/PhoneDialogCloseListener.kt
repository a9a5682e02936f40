/*
 * Click listener that only dismisses the given ConfirmDialog.
 */
package app.account.login

import android.view.View
import app.dialog.ConfirmDialog

internal class PhoneDialogCloseListener(private val dialog: ConfirmDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
