/*
 * Click handler that only dismisses the given ConfirmDialog, with no further callback.
 */
package app.account.login

import android.view.View
import app.dialog.ConfirmDialog

class ContactCancelClickListener (private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
