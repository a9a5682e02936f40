/*
 * Binds each failure bean's title and description into the two text views of the cancellation-fail
 * item layout; list handling comes from the base adapter.
 */
package d.n.a.account

import android.content.Context
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import com.hikvision.account.R
import com.hikvision.account.bean.CancellationFailBean

class FailAdapter(context: Context) : BaseRecyclerAdapter<CancellationFailBean>(R.layout.account_item_cancellation_fail, context) {
    override fun convert(holder: ViewHolder, item: CancellationFailBean) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvDesc, item.desc)
    }

}
