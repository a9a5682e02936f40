/*
 * Passes each amount change from the add/subtract widget to the adapter's setAmount.
 */
package mall.sku.view

import com.dalsabex.base.ui.widget.AmountAddSubtractView

class AmountChangeForwarder(private val listener: SkuSpecAdapter) : AmountAddSubtractView.OnAmountChangeListener {
    override fun onAmountChanged(view: AmountAddSubtractView, amount: Int) {
        listener.setAmount(amount)
    }
}
