/*
 * Confirms receipt of the current order when the user accepts the text dialog.
 */
package mall.orderdetail.product.support

import app.dialog.TextDialog
import com.hikvision.security.support.mall.orderdetail.product.ProductOrderDetailActivity

class ReceiptConfirmListener(private val activity: ProductOrderDetailActivity) : TextDialog.DefaultButtonListener() {

    override fun onConfirm() {
        super.onConfirm()
        // Nothing is sent if the activity has no presenter.
        activity.presenter?.confirmReceipt(activity.orderNum)
    }

}
