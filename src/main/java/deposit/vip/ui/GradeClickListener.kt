/*
 * Forwards a row click to the adapter's callback with the position read at click time, which stays
 * correct after the list changes.
 */
package deposit.vip.ui

import android.view.View
import app.ui.recycler.ViewHolder

class GradeClickListener(
    private val adapter: VipGradeAdapter,
    private val holder: ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.callback?.onItemClick(holder.itemView, holder.adapterPosition)
    }
}
