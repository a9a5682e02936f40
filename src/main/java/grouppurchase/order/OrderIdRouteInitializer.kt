/*
 * Fills a router Postcard with the order id as a string and a sale type of 0, for opening the
 * order page.
 */
package grouppurchase.order

import com.alibaba.android.arouter.facade.Postcard
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo

class OrderIdRouteInitializer(private val vo: GroupPurchaseOrderDetailVo) : Function1<Postcard, Unit> {
    override fun invoke(postcard: Postcard) {
        postcard.withString(
                "order_id",
                vo.orderId.toString()
        )
        postcard.withInt(
                "sale_type_key",
                0
        )
    }
}
