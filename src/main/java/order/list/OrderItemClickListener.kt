/*
 * Routes clicks in the order list to actions on OrderListFragment2 by the clicked view's id. The
 * red button pays, and the black button cancels, confirms or receives. Any other view, such as the
 * whole row, opens the order detail. The position is the Int tag that OrderListItemAdapter sets on
 * each clickable view.
 */
package order.list

import android.view.View
import app.recycler.listener.OnItemClickListener

class OrderItemClickListener(private val fragment: OrderListFragment2) : OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
            com.hikvision.b2b.R.id.tvRedOperate -> {
                fragment.payOrder(position)
            }
            com.hikvision.b2b.R.id.tvBlackOperate -> {
                // Only status 6 rows act on the black button by payType: 8 confirms, anything else
                // receives the order.
                if (6 == fragment.adapter.dataList[position].orderStatus) {
                    if (8 == fragment.adapter.dataList[position].payType) {
                        fragment.confirmOrder(position)
                    } else {
                        fragment.receiveOrder(position)
                    }
                } else {
                    // Any other status lands here, for example 1, 2 or 3, where the adapter labels
                    // this button as cancel.
                    fragment.showCancelDialog(position)
                }
            }
            else -> {
                fragment.openOrderDetail(position)
            }
        }
    }
}
