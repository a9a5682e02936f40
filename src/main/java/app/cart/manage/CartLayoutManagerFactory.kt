/*
 * Builds a new two-column GridLayoutManager on the fragment's activity for each call.
 */
package app.cart.manage

import androidx.recyclerview.widget.GridLayoutManager

internal class CartLayoutManagerFactory(private val presenter: CartFragment) : ()->GridLayoutManager {
    override fun invoke(): GridLayoutManager {
        return GridLayoutManager(presenter.activity,2)
    }
}
