/*
 * Binds each cancellation reason row: its text, plus a check icon chosen from the bean's selected
 * flag.
 */
package d.n.a.account

import android.content.Context
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import com.hikvision.account.R
import com.hikvision.account.bean.CancellationReasonBean

class ReasonAdapter(context: Context) : BaseRecyclerAdapter<CancellationReasonBean>(R.layout.account_item_cancellation_reason, context) {
    override fun convert(holder: ViewHolder, item: CancellationReasonBean) {
        holder.setText(R.id.tvReason, item.reason)
        if (item.selected) {
            holder.setImageResource(R.id.ivStatus, R.drawable.img_check)
        } else {
            holder.setImageResource(R.id.ivStatus, R.drawable.img_uncheck)
        }
        // A fresh listener is set on every bind, replacing the recycled view's old one so clicks
        // act on the current bean.
        holder.itemView.setOnClickListener(ReasonClickListener(item, holder))
    }

}
