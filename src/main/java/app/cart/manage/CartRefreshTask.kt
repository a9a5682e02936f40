/*
 * Function object that, when invoked, calls showLoadEnd on the adapter obtained from the activity.
 */
package app.cart.manage

import com.hikvision.security.support.mall.shoppingcart.merchant.CartActivity

class CartRefreshTask(private val activity: CartActivity) : () -> Unit {
    override fun invoke() = CartActivity.getAdapterOf(activity).showLoadEnd()
}
