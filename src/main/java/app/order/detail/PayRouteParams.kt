/*
 * Puts the payInfo and orderId strings on an ARouter Postcard as extras; either value may be null.
 */
package app.order.detail

import com.alibaba.android.arouter.facade.Postcard

class PayRouteParams(private val payInfo: String?, private val orderId: String?) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withString("payInfo", payInfo)
        postcard.withString("orderId", orderId)
    }
}
