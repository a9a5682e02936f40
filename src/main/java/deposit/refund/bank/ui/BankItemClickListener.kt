/*
 * Forwards a click on a bank row to the adapter's listener, using the item at the holder's adapter
 * position at click time; nothing happens when no listener is set.
 */
package deposit.refund.bank.ui

import android.view.View
import app.ui.recycler.ViewHolder

//点击事件
class BankItemClickListener(private val adapter: BankSearchAdapter,
                            private val bankItemView: ViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener?.onBankSelected(
                adapter.getItem(bankItemView.adapterPosition))
    }
}
