/*
 * Marks the cart adapter's footer as load-end when invoked.
 */
package app.cart.manage

class RecommendRefresher(private val presenter: CartFragment) : () -> Unit {

    override fun invoke() {
        presenter.adapterOf().showLoadEnd()
    }
}
