/*
 * Click listener that does nothing but dismiss the confirm dialog it was given.
 */
package app.home

import android.view.View
import app.dialog.ConfirmDialog

class DismissDialogClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
