/*
 * A row with no bean that reports TYPE_SPACE_DIVIDER to separate sections of the cart list.
 */
package cart.item

import com.hikvision.security.support.mall.bean.CartProductBaseBean

class DividerCartItem : CartItem<CartProductBaseBean>(null) {
    override fun getItemType(): Int {
        return Type.TYPE_SPACE_DIVIDER
    }
}
