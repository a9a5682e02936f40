/*
 * Supplies an empty product list, used by CartPresenter's lazy productList2 on first access.
 */
package app.cart.manage

import com.hikvision.security.support.mall.bean.CartProductBean

/**购物车商品列表*/
object CartProductListFactory : () -> ArrayList<CartProductBean> {
    override fun invoke(): ArrayList<CartProductBean> {
        return ArrayList()
    }
}
