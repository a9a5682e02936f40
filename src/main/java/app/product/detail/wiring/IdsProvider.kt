/*
 * Reads the "ids" string extra from the launching intent, giving an empty string when it is
 * absent.
 */
package app.product.detail.wiring

import com.hikvision.product.detail.ProductDetailYunActivity

class IdsProvider(
    val activity: ProductDetailYunActivity
) : () -> String {

    override fun invoke(): String {
        return activity.intent.getStringExtra("ids").orEmpty()
    }
}
