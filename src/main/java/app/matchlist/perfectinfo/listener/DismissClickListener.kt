/*
 * Click handler that only dismisses the given confirm dialog and leaves the activity open.
 */
package app.matchlist.perfectinfo.listener

import android.view.View
import app.dialog.ConfirmDialog

class DismissClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
