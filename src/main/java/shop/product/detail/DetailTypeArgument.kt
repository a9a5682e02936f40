/*
 * Reads the b2b_product_detail string from the fragment's arguments, which must be non-null.
 */
package shop.product.detail

class DetailTypeArgument(
    private val fragment: ProductDetailFragment
) : () -> String? {
    override fun invoke(): String? {
        return fragment.arguments!!.getString("b2b_product_detail")

    }
}
