/*
 * A placeholder row with no bean that reports TYPE_EMPTY and carries a hint text callers may
 * replace.
 */
package cart.item

import com.hikvision.security.support.mall.bean.CartProductBaseBean

/**
 * 购物车列表空列表。
 */
class EmptyCartItem : CartItem<CartProductBaseBean>(null) {

    var hint: String = "购物车空空的，去添加点什么～"

    override fun getItemType(): Int {
        return Type.TYPE_EMPTY
    }
}
