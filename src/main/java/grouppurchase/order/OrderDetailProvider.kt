/*
 * Reads the order detail parcelable stored under "group_purchase_data" in the activity's launch
 * intent, and yields null when that extra is absent.
 */
package grouppurchase.order

import com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo
import com.hikvision.grouppurchase.ui.GroupPurchaseOrderActivity

class OrderDetailProvider(private val activity: GroupPurchaseOrderActivity) : () -> GroupPurchaseOrderDetailVo? {
    override fun invoke(): GroupPurchaseOrderDetailVo? {
        return activity.intent.getParcelableExtra("group_purchase_data")
    }
}
