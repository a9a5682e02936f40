/*
 * Stateless button handler that only closes its dialog, so it can be shared across dialogs.
 */
package app.cart.manage

import android.content.DialogInterface

/**弹窗移除按钮单击监听*/
object DialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
