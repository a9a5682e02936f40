/*
 * Supplies an empty recommendation list for CartPresenter's lazy recommendProductList2, created on
 * first access.
 */
package app.cart.manage

import com.hikvision.security.support.mall.bean.CartRecommendProductBean

object RecommendProductListFactory : () -> ArrayList<CartRecommendProductBean> {
    override fun invoke(): ArrayList<CartRecommendProductBean> {
        return ArrayList()
    }
}
