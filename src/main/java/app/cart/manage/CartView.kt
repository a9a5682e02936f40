/*
 * Declares how cart data and outcomes reach the screen: paged product and recommendation lists,
 * delete and settle counts, the cart count and the selected items.
 */
package app.cart.manage

import com.hikvision.security.support.mall.bean.CartProductBean
import com.hikvision.security.support.mall.bean.CartRecommendProductBean
import app.mvp.BaseView

interface CartView : BaseView {
    /**
     * The list is nullable, so implementations must handle a page arriving with no data.
     */
    fun showCartProducts(page:Int, response: List<CartProductBean>?)
    fun showRecommendProducts(page:Int, response: List<CartRecommendProductBean>?)
    fun showDeleteResult(delNum:Int)
    fun showSettleResult(delNum:Int)
    fun showCartCount(count:Int)
    fun showSelectedItems(selectedList: List<Int>)
}
