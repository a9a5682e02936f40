/*
 * Lists the children of one top-level group and keeps single selection on each bean's isSelected
 * flag, which drives the text state and the tick. A click on an unselected row makes it the only
 * selected one, tells the listener and redraws the whole list.
 */
package ui.category.filter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.recycler.listener.OnItemClickListener
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.HikProductCategoryBean

class SecondLevelAdapter(val context: Context) : BaseRecyclerAdapter<HikProductCategoryBean>(R.layout.b2b_item_two_level_option, context),
    View.OnClickListener {

    private var clickListener: OnItemClickListener? = null

    fun setOnOptionClickListener(clickListener: OnItemClickListener) {
        this.clickListener = clickListener
    }

    override fun onClick(v: View) {
        val pos = v.tag as Int
        val selectedItem = mData[pos]
        // A second click on the selected child is ignored, so the same choice is not reported
        // twice.
        if (selectedItem.isSelected) {
            return
        }
        // For a click on index 2 of four children, the flags become false, false, true, false.
        for (i in 0 until mData.size) {
            mData[i].isSelected = pos == i
        }
        // The listener runs after the flags are updated and before the redraw.
        clickListener?.onItemClick(v, pos)
        notifyDataSetChanged()
    }


    override fun convert(holder: ViewHolder?, bean: HikProductCategoryBean?) {
        val tick =
            holder?.getView(R.id.imgTick) as ImageView?
        val tvName =
            holder?.getView(R.id.tvName) as TextView?
        val currentPosition = holder?.getItemPosition()
        tvName?.isSelected = bean!!.isSelected
        // INVISIBLE keeps the tick's space, so names stay aligned whether or not they are ticked.
        if (bean!!.isSelected) tick?.visibility = View.VISIBLE else tick?.visibility =
            View.INVISIBLE
        tvName?.text = bean.name
        tvName?.tag = currentPosition
        tvName?.setOnClickListener(this)
    }
}
