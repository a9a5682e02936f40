/*
 * Wraps a cart product bean as a list row and derives its display texts. The row type is read from
 * the bean's validity on every call, so the same item reports the valid or invalid type as that
 * state changes.
 */
package cart.item

import app.util3.MoneyFormatter
import com.hikvision.security.support.mall.bean.CartProductBaseBean
import com.hikvision.security.support.mall.bean.CartProductBean
import app.ui.layout.concatTrimmed

class ProductCartItem(
        val productBean: CartProductBean
) : CartItem<CartProductBaseBean>(productBean) {

    override fun getItemType(): Int {
        return if (productBean.isValid()) {
            Type.TYPE_PRODUCT_VALID
        } else {
            Type.TYPE_PRODUCT_INVALID
        }
    }

    fun getTitle(): String {
        return productBean.subTitle.concatTrimmed(productBean.itemName)
    }

    fun hasProductName(): Boolean {
        return productBean.productName?.isNotEmpty() == true
    }

    fun getPriceText(): String {
        val price = productBean.productPrice
        // A zero price is treated like a missing one, so it shows the no-price text instead of a
        // formatted zero.
        return if (price == null || price == 0.0) {
            "暂无价格"
        } else {
            "¥" + MoneyFormatter.formatTwoDecimals(price)
        }
    }

    /**
     * @return 若无法折扣，返回 null。
     */
    fun getDiscountText(): String? {
        val lastPrice = productBean.startPrice
        val targetPrice = productBean.productPrice
        // Example: a startPrice of 120.0 and a productPrice of 99.5 yield a drop of 20.5,
        // formatted by formatTwoDecimals. Equal prices, a price rise, or either price being null
        // all return null.
        if (lastPrice == null || targetPrice == null || lastPrice <= targetPrice) {
            // 无法折扣
            return null
        }
        return "比加入时降" + MoneyFormatter.formatTwoDecimals(lastPrice - targetPrice) + "元"
    }
}
