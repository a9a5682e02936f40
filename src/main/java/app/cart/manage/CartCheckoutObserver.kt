/*
 * Reacts to any change in an observed integer list by refreshing one toolbar button; the list's
 * contents are never read, so it only acts as a trigger.
 */
package app.cart.manage

import kotlinx.android.synthetic.main.fragment_cart.*

internal class CartCheckoutObserver<T>(private val presenter: CartFragment) : androidx.lifecycle.Observer<ArrayList<Int>?> {
    override fun onChanged(t: ArrayList<Int>?) {
        // A null a() does nothing; true enables tvDelete when getTotalCount2() is positive, and
        // false enables btnBuy when any selected valid item exists.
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
