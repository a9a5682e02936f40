package app.order

import app.popup.CancelReasonDialog

class OrderAdapterFactory(val fragment: OrderListFragment) : () -> CancelReasonDialog {
    override fun invoke(): CancelReasonDialog {
        // Requires the fragment to be attached, or the context access throws.
        return CancelReasonDialog(fragment.context!!, fragment)
    }
}
