/*
 * A singleton supplier that gives a new CartItemDecoration on each invocation.
 */
package app.cart.manage

import app.cart.manage.adapter.CartItemDecoration

object CartItemDecorationFactory : () -> CartItemDecoration {
    override fun invoke(): CartItemDecoration = CartItemDecoration()
}
