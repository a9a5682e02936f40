/*
 * Click listener that only dismisses the confirm dialog it was given.
 */
package app.demand.publish

import android.view.View
import app.dialog.ConfirmDialog

class ActionClickListener(private val target: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        target.dismiss()
    }
}
