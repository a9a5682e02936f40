/*
 * Singleton factory returning a fresh CartProductAdapter on every invoke.
 */
package app.cart.manage

object CartProductAdapterFactory2 : () -> CartProductAdapter {
    override fun invoke(): CartProductAdapter {
        return CartProductAdapter()
    }
}
