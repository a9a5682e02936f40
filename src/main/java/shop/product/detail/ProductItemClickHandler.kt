/*
 * Opens the product detail screen for a clicked list position and chooses the route's extras by
 * the fragment's detail type.
 */
package shop.product.detail

import android.view.View
import app.router.navigateWithJob

class ProductItemClickHandler(internal val fragment: ProductDetailFragment) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        // Only the exact value detail_hikvision builds its extras through HikProductRoute; any
        // other type, including null, reads the other-products list.
        if (fragment.detailType == "detail_hikvision") {
            navigateWithJob("/product/ProductDetailB2BActivity", HikProductRoute(this, position))
        } else {

            navigateWithJob("/product/ProductDetailB2BActivity") {
                // Requires otherProducts to hold an item at this position, or the get or the !!
                // throws.
                withInt("id", fragment.viewModel.otherProducts.value?.get(position)!!.id)
                withInt(
                    "cartItemType",
                    fragment.viewModel.otherProducts.value?.get(position)!!.cartItemType
                )
                withString("b2b_product_detail", "detail_other")
            }
        }
    }
}
