/*
 * Reads activity.orders each time it is invoked, not once when it is constructed.
 */
package grouppurchase.order

import com.hikvision.grouppurchase.ui.GroupPurchaseVoucherListActivity

class VoucherListCodesProvider(private val activity: GroupPurchaseVoucherListActivity) : () -> List<String> {
    override fun invoke(): List<String> = activity.orders
}
