/*
 * Builds a fresh CancelReasonDialog on each invoke, for code that takes a factory function.
 */
package mall.orderdetail.product.support

import com.hikvision.security.support.mall.orderdetail.product.ProductOrderDetailActivity
import app.databinding2.widget.CancelReasonDialog

/**
 * Function CancelReasonDialog
 */
class CancelReasonDialogProvider(private val activity: ProductOrderDetailActivity) : Function0<CancelReasonDialog> {
    override fun invoke(): CancelReasonDialog {
        // The activity fills both constructor arguments.
        return CancelReasonDialog(activity, activity)
    }
}
