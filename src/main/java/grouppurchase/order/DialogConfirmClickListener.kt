/*
 * Dismisses the given confirm dialog when the view this listener is attached to is clicked.
 */
package grouppurchase.order

import android.view.View
import app.dialog.ConfirmDialog

class DialogConfirmClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(it: View) {
        dialog.dismiss()
    }
}
