/*
 * Updates the cart toolbar when the observed selection list changes.
 */
package app.cart.manage

import kotlinx.android.synthetic.main.fragment_cart.*

internal class ManageSelectionObserver<T>(private val presenter: CartFragment) : androidx.lifecycle.Observer<ArrayList<Int>?> {
    override fun onChanged(list: ArrayList<Int>?) {
        presenter.manageStateDelegate.a()?.also {
            if (it) {
                presenter.tvDelete.isEnabled = presenter.adapterDelegate.getTotalCount2() > 0
                presenter.onManageStateOff()
            } else {
                // Unlike the other branch, this reads the observed list directly: a non-empty list
                // enables btnBuy, and a null list throws here.
                presenter.btnBuy.isEnabled = list!!.size > 0
                presenter.onManageStateOn()
            }
        }
    }
}
