/*
 * Closes the confirm dialog it was built with whenever the view it is attached to is clicked.
 */
package app.matchlist.history.detail

import android.view.View
import app.dialog.ConfirmDialog

class ActionClickListener(private val actionHelper: ConfirmDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        actionHelper.dismiss()
    }
}
