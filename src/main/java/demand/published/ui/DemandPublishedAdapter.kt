/*
 * Binds each published demand record to a list row: three text fields, a flag image chosen by
 * demandType, and a click target on the detail layout. Clicks go through this adapter, acting as a
 * single View.OnClickListener. It reads the row position stored in the view's tag and forwards it
 * to the listener set through setOnItemClickListener.
 */
package demand.published.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.recycler.listener.OnItemClickListener
import com.hikvision.security.support.R
import com.hikvision.security.support.demandpurchase.bean.DemandPublishedBean

class DemandPublishedAdapter(context: Context) :
    BaseRecyclerAdapter<DemandPublishedBean>(R.layout.support_demand_purchase_item_demand_published_record, context),
    View.OnClickListener {

    private var clickListener: OnItemClickListener? = null

    fun setOnItemClickListener(clickListener: OnItemClickListener) {
        this.clickListener = clickListener
    }

    override fun convert(holder: ViewHolder, item: DemandPublishedBean) {
        holder.setText(R.id.list_item_demand_published_demand_num, item.demandNum)
        holder.setText(R.id.list_item_demand_published_demand_detail, item.demandDetail)
        holder.setText(R.id.list_item_demand_published_demand_time, item.demandTime)

        val typeImageView: ImageView? =
            holder.getView(R.id.list_item_demand_published_type)
        // demandType values 0 to 3 each pick one flag drawable. Any other value sets no image, so
        // a recycled row keeps whatever drawable it already showed.
        when (item.demandType) {
            0 -> typeImageView?.setImageResource(R.drawable.support_demand_purchase_bid_flag)
            1 -> typeImageView?.setImageResource(R.drawable.support_demand_purchase_finish_flag)
            2 -> typeImageView?.setImageResource(R.drawable.support_demand_purchase_invalid_flag)
            3 -> typeImageView?.setImageResource(R.drawable.support_demand_purchase_non_bid_flag)
        }

        val itemLayout: LinearLayout =
            holder.getView(R.id.list_item_demand_published_detail)
        // Storing the position in the tag lets one shared listener serve every row. It is
        // rewritten on each bind, so reused views carry their current position.
        itemLayout.tag = holder.position
        itemLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Clicks that arrive before setOnItemClickListener is called are dropped.
        if (clickListener != null) {
            // the item position was stored in the clicked view's tag in convert()
            val position = v.tag as Int
            clickListener!!.onItemClick(v, position)
        }
    }
}
