/*
 * Click handler that only dismisses the given confirmation dialog and does nothing else.
 */
package app.consult.poster.listener

import android.view.View
import app.dialog.ConfirmDialog

/**
 * 操作点击
 */

class ActionClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {

    override fun onClick(v: View) {

        dialog.dismiss()
    }
}
