/*
 * Returns the launching intent's type string extra, or null when it is absent.
 */
package app.product.detail.wiring

import com.hikvision.product.detail.ProductDetailYunActivity

class TypeExtraProvider(
    private val activity: ProductDetailYunActivity
) : Function0<String?> {

    override fun invoke(): String? {
        return activity.intent.getStringExtra("type")
    }
}
