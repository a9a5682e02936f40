/*
 * Adapts a callback into a Runnable that passes it and the activity to CartActivity.runWhenIdle.
 */
package app.cart.manage

import com.hikvision.security.support.mall.shoppingcart.merchant.CartActivity

class CartCallbackRunnable(
    private val activity: CartActivity,
    private val callback: () -> Unit
) : Runnable {
    override fun run() = CartActivity.runWhenIdle(activity, callback)
}
