/*
 * Returns a binder lambda that fills an order row with the order number and serial number, each
 * prefixed by a label from the activity's string resources.
 */
package app.brisarel.detail

import android.widget.TextView
import app.recycler.adapter.ItemViewHolder
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.OrderListBean

internal fun OrderItemBinder(owner: FinishRecordAdapterProvider) =
    { holder: ItemViewHolder<OrderListBean>, item: OrderListBean ->
        holder.itemView.findViewById<TextView>(R.id.tvOrderSid)
            ?.text = owner.activity.getString(R.string.b2b_order_number) + item.orderSid
        holder.itemView.findViewById<TextView>(R.id.tvSerialNum)
            ?.text = owner.activity.getString(R.string.b2b_serial_number) + item.serialNum
    }
