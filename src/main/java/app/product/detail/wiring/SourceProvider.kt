/*
 * Returns the "source" string extra from the activity's intent, or null when it is missing.
 */
package app.product.detail.wiring

import com.hikvision.product.detail.ProductDetailB2BActivity

class SourceProvider(
    val activity: ProductDetailB2BActivity
) : () -> String? {

    override fun invoke(): String? {
        return activity.intent.getStringExtra("source")
    }
}
