/*
 * Reports true when the activity's getItemCount returns exactly zero, and false for any other
 * count.
 */
package app.product.detail.wiring

import com.hikvision.product.detail.ProductDetailB2BActivity

class ZeroCountProvider(
    val activity: ProductDetailB2BActivity
) : () -> Boolean {

    override fun invoke(): Boolean = activity.getItemCount() == 0
}
