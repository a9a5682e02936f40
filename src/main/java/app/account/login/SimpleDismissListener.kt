/*
 * Click listener that does nothing but dismiss the ConfirmDialog it was given.
 */
package app.account.login

import android.view.View
import app.dialog.ConfirmDialog

class SimpleDismissListener(val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
