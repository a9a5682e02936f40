/*
 * Adds the grouping status and the purchase result's id to a router Postcard. This happens only
 * when the activity holds a purchase result; otherwise the postcard is left unchanged.
 */
package grouppurchase.order

import com.alibaba.android.arouter.facade.Postcard
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderStatus
import com.hikvision.grouppurchase.ui.GroupPurchaseSubmitSuccessActivity

class SubmitSuccessRouteInitializer(private val activity: GroupPurchaseSubmitSuccessActivity) : Function1<Postcard, Unit> {
    override fun invoke(postcard: Postcard) {
        if (activity.purchaseResult != null) {
            // The !! throws NullPointerException if the GROUPING entry has a null status.
            postcard.withInt("group_purchase_status", GroupPurchaseOrderStatus.GROUPING.status!!)
            postcard.withInt("group_purchase_id", activity.purchaseResult!!.id)
        }
    }
}
