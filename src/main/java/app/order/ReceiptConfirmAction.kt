/*
 * On dialog confirm, asks the presenter to confirm receipt of the order at position; throws if no
 * item is found there.
 */
package app.order

import app.dialog.TextDialog

class ReceiptConfirmAction(val holder: OrderItemActionListener, val position: Int) : TextDialog.DefaultButtonListener() {
    override fun onConfirm() {
        super.onConfirm()
        holder.fragment.presenter?.confirmReceipt(holder.fragment.adapter?.getItem(position)!!.orderNum, position)
    }
}
