/*
 * Binds region names into list rows and sends row taps to an OnItemClickListener. The adapter
 * itself is the single click handler for every row's text view. It finds the tapped row from the
 * position stored in the view's tag, so a tap with no listener set is only tracked.
 */
package address.callback

import android.content.Context
import android.view.View
import android.widget.TextView
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.recycler.listener.OnItemClickListener
import com.dalsabex.address.R
import com.dalsabex.address.bean.SelectRegionBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * With showSelectIcon true, each row hides its more arrow and shows a tick only when the bean is
 * selected. With false, neither icon is touched here.
 */
class RegionListAdapter(context: Context, @JvmField val showSelectIcon: Boolean = false) : BaseRecyclerAdapter<SelectRegionBean>(R.layout.item_region_select, context), View.OnClickListener {

    private var itemClickListener: OnItemClickListener? = null

    fun setItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun convert(holder: ViewHolder?, bean: SelectRegionBean?) {
        val textView: TextView? = holder?.getView(R.id.tvRegion) as TextView?
        textView?.text = bean?.regionName
        // The row position is stored as the tag so that onClick can cast it back to Int and report
        // which row was tapped.
        textView?.tag = holder?.getItemPosition()
        textView?.setOnClickListener(this)
        if (showSelectIcon) {
            holder?.setVisible(R.id.imgMore, false)
            // When showSelectIcon is on, the bean must be non-null because it is force-unwrapped
            // here.
            if (bean!!.select) {
                holder?.setVisible(R.id.imgSelect, true)
            }
            else {
                holder?.setVisible(R.id.imgSelect, false)
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (itemClickListener != null) {
            itemClickListener!!.onItemClick(v, v.tag as Int)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
