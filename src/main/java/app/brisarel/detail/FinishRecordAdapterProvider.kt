/*
 * Builds the finish record adapter: rows are matched by order id, compared by equality, bound by
 * OrderItemBinder, and report clicks to the activity's itemClickListener.
 */
package app.brisarel.detail

import app.recycler.adapter.DiffItemCallback
import app.recycler.adapter.SimpleListAdapter
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.OrderListBean
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity

internal class FinishRecordAdapterProvider(val activity: BrisaRelDetailActivity) :
    Function0<SimpleListAdapter<OrderListBean>> {

    override fun invoke(): SimpleListAdapter<OrderListBean> {
        return SimpleListAdapter(
            DiffItemCallback(OrderItemSameChecker, OrderContentChecker),
            R.layout.b2b_item_finish_record,
            OrderItemBinder(this)
        ).apply {
            // The activity's listener is read once here; assigning a new one later does not reach
            // this adapter.
            clickListener = activity.itemClickListener
        }
    }
}
