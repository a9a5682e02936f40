/*
 * Fills one voucher row with amount, use threshold, type name and validity range; a field whose
 * view is not found is skipped.
 */
package app.brisarel.detail

import android.widget.TextView
import app.recycler.adapter.ItemViewHolder
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.PrizeVoucherBean

object VoucherBinder : (ItemViewHolder<PrizeVoucherBean>, PrizeVoucherBean) -> Unit {

    override fun invoke(holder: ItemViewHolder<PrizeVoucherBean>, it: PrizeVoucherBean) {
        holder.apply {
            findView<TextView>(R.id.tvAmount)?.text = "${it.amount}"
            // The threshold goes through %d, so it has to be an integer type; a threshold of 100
            // gives 满100可用.
            findView<TextView>(R.id.tvUseCondition)?.text = "满%1\$d可用".format(it.threshold)
            findView<TextView>(R.id.tvTypeName)?.text = it.typeName
            // The begin and end strings are joined around 至 in that order.
            findView<TextView>(R.id.tvTime)?.text = "%1\$s至%2\$s".format(it.validBeginTimeStr, it.validEndTimeStr)
        }
    }
}
