/*
 * Returns the order_id string extra from the activity's launch intent, or null when it is absent.
 */
package app.order.detail

import com.hikvision.b2b.order.detail.B2BOrderDetailActivity

/**
 * 自定义订单ID的Provider
 */
class OrderIdProvider(private val activity: B2BOrderDetailActivity) : () -> String? {
    override fun invoke(): String? {
        return activity.intent.getStringExtra("order_id")
    }
}
