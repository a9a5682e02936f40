/*
 * Creates a new ConfirmDialog for the detail activity on every call, with true as its second
 * argument.
 */
package grouppurchase.order

import app.dialog.ConfirmDialog
import com.hikvision.grouppurchase.ui.GroupPurchaseDetailActivity

class ReminderDialogProvider(private val activity: GroupPurchaseDetailActivity) : () -> ConfirmDialog {
    override fun invoke(): ConfirmDialog {
         return ConfirmDialog(activity, true)
    }
}
