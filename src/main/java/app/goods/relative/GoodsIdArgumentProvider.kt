/*
 * Reads "goodsId" from the fragment's arguments bundle, giving null when there are no arguments or
 * no such key.
 */
package app.goods.relative

class GoodsIdArgumentProvider(private val fragment: GoodsRelativePostFragment) : () -> String? {
    override fun invoke(): String? = fragment.arguments?.getString("goodsId")
}
