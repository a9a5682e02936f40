package app.cart.manage

import app.cart.manage.adapter.CartItemDecoration

object CartBeanFactory : () -> CartItemDecoration {
    override fun invoke(): CartItemDecoration = CartItemDecoration()
}
