/*
 * Click listener that only closes the given ConfirmDialog, whatever view was clicked.
 */
package app.mine

import android.view.View
import app.dialog.ConfirmDialog

class ActionClickListener constructor(@JvmField val action: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        action.close()
    }
}
