package app.product.detail.wiring

import com.hikvision.product.detail.ProductDetailB2BActivity

/**
 * 产品 ID 提供器
 * 从 Intent 中提取产品 ID
 */
class ProductIdProvider(private val activity: ProductDetailB2BActivity) :
    () -> String? {

    override fun invoke(): String? {
        // The hot sale sends the id as a string, the search result and the slide navigator as an int;
        // null when the launching intent has no "id" extra.
        return activity.intent.getStringExtra("id") ?: activity.intent.extras?.get("id")?.toString()
    }
}
