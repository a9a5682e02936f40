/*
 * Puts the group purchase id onto a router Postcard as the long extra "id" before navigation.
 */
package grouppurchase.order

import com.alibaba.android.arouter.facade.Postcard
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo

class OrderDetailRouteInitializer(private val vo: GroupPurchaseOrderDetailVo) : Function1<Postcard, Unit> {
    override fun invoke(postcard: Postcard) {
        postcard.withLong(
                "id",
                vo.groupPurchaseId
        )
    }
}
