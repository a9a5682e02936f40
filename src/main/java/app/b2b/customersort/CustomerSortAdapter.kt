/*
 * Shows enterprise types in a list with a check mark on at most one row. A type can be preselected
 * with selectType, or chosen by tapping a row. Both paths move the mark by redrawing the old row
 * and then the new one. Each bound row stores its position in the view tag, so the one shared
 * click handler can find it, and the tap is then passed to an optional listener.
 */
package app.b2b.customersort

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.recycler.listener.OnItemClickListener
import com.hikvision.aop.R
import com.hikvision.security.support.b2b.bean.CustomerSortBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CustomerSortAdapter(context: Context) :
    BaseRecyclerAdapter<CustomerSortBean>(R.layout.item_enterprise_choose, context),
    View.OnClickListener {

    /**
     * Sentinel for "nothing selected", also used by selectType for "type not found".
     */
    val emptyPosition: Int = -1
    private var selectedPosition: Int = emptyPosition
    /**
     * Row that must be redrawn without the mark when the selection moves.
     */
    private var previousPosition: Int = selectedPosition
    private var listener: OnItemClickListener? = null

    fun getData(): List<CustomerSortBean> = mData

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /** 选择企业类型 */
    fun selectType(type: Int) {
        val count = mData.size
        var index = emptyPosition
        for (i in 0 until count) {
            // There is no break, so if several items share the type, the last match is selected.
            if (mData[i].type == type) index = i
        }
        // 无选择数据
        if (index == emptyPosition) return
        previousPosition = selectedPosition
        notifyItemChanged(previousPosition)
        selectedPosition = index
        notifyItemChanged(selectedPosition)
    }

    override fun convert(holder: ViewHolder?, data: CustomerSortBean?) {
        // Holder position, compared with selectedPosition to decide whether this row shows the
        // mark.
        val adapterPosition = holder?.getPosition()
        holder?.setText(R.id.tvName, data?.name)
        holder?.setText(R.id.tvDesc, data?.description)
        val ivDrop = holder?.getView(R.id.ivOk) as ImageView?

        // 判断是否为选中的item
        if (selectedPosition == adapterPosition) {
            ivDrop?.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows do not shift when the
            // selection moves.
            ivDrop?.visibility = View.INVISIBLE
        }

        // 点击时通过 tag 取得位置
        holder?.itemView?.tag = adapterPosition
        // The adapter itself is the listener for every row; the tag set above tells onClick which
        // row was hit.
        holder?.itemView?.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val itemPosition = v.tag as Int
        // Tapping the row that is already selected skips the redraw but still notifies the
        // listener.
        if (selectedPosition != itemPosition) {
            previousPosition = selectedPosition
            notifyItemChanged(previousPosition)
            selectedPosition = itemPosition
            notifyItemChanged(selectedPosition)
        }
        listener?.onItemClick(v, itemPosition)
        // Reports the click to Sensors analytics after the selection is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
