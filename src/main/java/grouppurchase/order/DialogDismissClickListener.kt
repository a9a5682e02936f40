/*
 * Closes the wrapped confirm dialog on any click of the view that holds this listener.
 */
package grouppurchase.order

import android.view.View
import app.dialog.ConfirmDialog

class DialogDismissClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(it: View) {
        dialog.dismiss()
    }
}
