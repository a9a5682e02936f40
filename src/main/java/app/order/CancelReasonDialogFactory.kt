/*
 * Builds a new cancel-reason dialog on each call; throws if the fragment has no context.
 */
package app.order

import app.databinding2.widget.CancelReasonDialog

class CancelReasonDialogFactory(val fragment: OrderListFragment) : () -> CancelReasonDialog {
    override fun invoke(): CancelReasonDialog {
        return CancelReasonDialog(fragment.context!!, fragment)
    }
}
