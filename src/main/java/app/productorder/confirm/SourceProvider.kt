/*
 * Reads the order source from the launching intent and returns 1 when that extra is missing.
 */
package app.productorder.confirm

import com.hikvision.security.support.productorder.ProductConfirmOrderActivity

//订单来源
class SourceProvider(private val activity: ProductConfirmOrderActivity) : () -> Int {

    override fun invoke(): Int {
        return activity.intent.getIntExtra(ConfirmOrderPresenterImpl.EXTRA_ORDER_SOURCE,1)
    }
}
