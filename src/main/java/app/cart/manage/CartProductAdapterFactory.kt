/*
 * Supplies a new CartProductAdapter on each call, usable as a lazy initializer.
 */
package app.cart.manage

object CartProductAdapterFactory : () -> CartProductAdapter {
    override fun invoke(): CartProductAdapter {
        return CartProductAdapter()
    }
}
