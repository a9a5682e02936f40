/*
 * Singleton factory returning a new CartItemDecoration on every invoke.
 */
package app.cart.manage

import app.cart.manage.adapter.CartItemDecoration

object CartItemDecorationFactory2 : () -> CartItemDecoration {
    override fun invoke(): CartItemDecoration {
        return CartItemDecoration()
    }
}
