/*
 * Returns the activity's items list of voucher fragments, read again at each call.
 */
package grouppurchase.order

import com.hikvision.grouppurchase.ui.GroupPurchaseVoucherListActivity

class VoucherListItemsProvider(private val activity: GroupPurchaseVoucherListActivity) : () -> List<VoucherListFragment> {
    override fun invoke(): List<VoucherListFragment> = activity.items
}
