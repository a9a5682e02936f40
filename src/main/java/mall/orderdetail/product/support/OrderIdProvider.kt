/*
 * Reads the order id from the activity's launch intent extra "id".
 */
package mall.orderdetail.product.support

import com.hikvision.security.support.mall.orderdetail.product.ProductOrderDetailActivity

/**
 * 订单编号
 */
class OrderIdProvider(private val activity: ProductOrderDetailActivity) : Function0<String?> {
    override fun invoke(): String? {
        // This is null when the intent has no such extra.
        return activity.intent.getStringExtra("id")
    }
}
