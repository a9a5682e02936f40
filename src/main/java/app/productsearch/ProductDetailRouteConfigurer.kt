/*
 * Fills a route postcard for the product detail page with the product's id, its cart item type, a
 * false hot flag and a fixed detail-source string.
 */
package app.productsearch

import com.alibaba.android.arouter.facade.Postcard
import com.hikvision.b2b.bean.HikProductBean

internal class ProductDetailRouteConfigurer(private val product: HikProductBean) : (Postcard) -> Unit {
	override fun invoke(postcard: Postcard) {
		postcard.withInt("id", product.id)
				.withInt("cartItemType", product.cartItemType)
				.withBoolean("isHot", false)
				.withString("b2b_product_detail", "detail_hikvision")
	}
}
