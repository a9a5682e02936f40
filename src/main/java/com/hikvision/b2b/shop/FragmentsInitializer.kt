package com.hikvision.b2b.shop

import android.os.Bundle
import shop.product.detail.ProductDetailFragment

/**
 * One page for the brand's own products and one for the other products, in the order of the tab
 * titles.
 */
object FragmentsInitializer : () -> List<ProductDetailFragment> {
    override fun invoke(): List<ProductDetailFragment> {
        return listOf("detail_hikvision", "detail_other").map { type ->
            ProductDetailFragment().apply {
                arguments = Bundle().apply { putString("b2b_product_detail", type) }
            }
        }
    }
}
