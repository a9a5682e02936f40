package shop.product.detail

import app.productsearch.ProductDetailRouteConfigurer
import com.alibaba.android.arouter.facade.Postcard

/**
 * Route extras for a tapped product of the brand's own list, set the way the product search sets
 * them.
 */
class HikProductRoute(private val handler: ProductItemClickHandler, private val position: Int) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        val product = handler.fragment.viewModel.hikProducts.value!![position]
        ProductDetailRouteConfigurer(product).invoke(postcard)
    }
}
