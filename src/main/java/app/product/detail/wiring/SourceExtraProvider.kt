/*
 * Returns the launching intent's source string extra, or null when it was not supplied, reading it
 * anew on each call.
 */
package app.product.detail.wiring

import com.hikvision.product.detail.ProductDetailYunActivity

class SourceExtraProvider(
    private val activity: ProductDetailYunActivity
) : Function0<String?> {

    override fun invoke(): String? {
        return activity.intent.getStringExtra("source")
    }
}
