/*
 * Re-enables a toolbar button each time the observed integer list changes, ignoring the list
 * itself.
 */
package app.cart.manage

import kotlinx.android.synthetic.main.fragment_cart.*

internal class CartSelectionObserver<T>(private val presenter: CartFragment) : androidx.lifecycle.Observer<ArrayList<Int>?> {
    override fun onChanged(t: ArrayList<Int>?) {
        // Branching on the Boolean from a(): true gates tvDelete on getTotalCount2(), false gates
        // btnBuy on getSelectedValidCount(), and null skips both.
        presenter.manageStateDelegate.a()?.also {
            if (it) {
                presenter.tvDelete.isEnabled = presenter.adapterDelegate.getTotalCount2() > 0
                presenter.onManageStateOff()
            } else {
                presenter.btnBuy.isEnabled = presenter.adapterDelegate.getSelectedValidCount() > 0
                presenter.onManageStateOn()
            }
        }
    }
}
