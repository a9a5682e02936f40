/*
 * Wraps a recommended product as a list row that always reports TYPE_PRODUCT_RECOMMEND and formats
 * its price for display.
 */
package cart.item

import app.util3.MoneyFormatter
import com.hikvision.security.support.mall.bean.CartProductBaseBean
import com.hikvision.security.support.mall.bean.CartRecommendProductBean

class RecommendCartItem(
        val recommendBean: CartRecommendProductBean
) : CartItem<CartProductBaseBean>(recommendBean) {

    override fun getItemType(): Int {
        return Type.TYPE_PRODUCT_RECOMMEND
    }

    fun getPriceText(): String {
        val price = recommendBean.productPrice
        // Follows the same null-or-zero rule as ProductCartItem, but this text puts a space after
        // the currency sign.
        return if (price == null || price == 0.0) {
            "暂无价格"
        } else {
            "¥ " + MoneyFormatter.formatTwoDecimals(price)
        }
    }
}
