/*
 * Reacts to a quantity change on a product row. It stores which row changed in the activity, then
 * asks the activity's presenter to save the new amount. It uses the user-product call when
 * isCurrent is true and the match-product call otherwise, and then shows the loading dialog.
 */
package app.matchlist.product

import com.dalsabex.base.ui.widget.AmountAddSubtractView
import com.hikvision.matchlist.current.list.CurrentMatchListActivity

class AmountChangeListener(private val activity: CurrentMatchListActivity, private val isCurrent: Boolean) : MatchProductAdapter.AmountChangeListener {
    override fun onAmountChanged(amount: Int, view: AmountAddSubtractView) {
        // the view's tag holds the adapter position, one ahead of the list index
        CurrentMatchListActivity.setSelectedPositionFrom(activity, view.tag as Int - 1)
        // Reads back the position just stored, so the product fetched is the one whose row raised
        // the change; a tag of 3 gives index 2.
        val product = CurrentMatchListActivity.getMatchProductsFrom(activity)!![CurrentMatchListActivity.getSelectedPositionFrom(activity)]
        if (isCurrent) {
            // The last argument is the product's stored amount, or 0.0 when that is null, sent
            // beside the new integer amount.
            CurrentMatchListActivity.getPresenterFrom(activity)
                ?.updateUserProduct(product.id, product.price, product.rate, product.ratePrice, amount, product.amount ?: 0.0)
        } else {
            CurrentMatchListActivity.getPresenterFrom(activity)
                ?.updateMatchProduct(product.id, product.price, product.rate, product.ratePrice, amount, product.amount ?: 0.0)
        }
        CurrentMatchListActivity.getCloudLoadingFrom(activity).show()
    }
}
