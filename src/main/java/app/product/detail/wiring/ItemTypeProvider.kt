/*
 * Returns the "item_type" extra from the activity's intent, or null when the launcher did not set
 * it.
 */
package app.product.detail.wiring

import com.hikvision.product.detail.ProductDetailB2BActivity

class ItemTypeProvider(
    val activity: ProductDetailB2BActivity
) : () -> String? {

    override fun invoke(): String? {
        return activity.intent.getStringExtra("item_type")
    }
}
