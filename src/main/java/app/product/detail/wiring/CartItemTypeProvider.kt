/*
 * Reads the cartItemType integer extra from the launching intent, and yields 0 when the extra is
 * absent.
 */
package app.product.detail.wiring

import com.hikvision.product.detail.ProductDetailB2BActivity

class CartItemTypeProvider(
    private val activity: ProductDetailB2BActivity
) : Function0<Int> {

    override fun invoke(): Int {
        return activity.intent.getIntExtra("cartItemType", 0)
    }
}
