/*
 * Binds the top-level category names and keeps the selection in a string-keyed map: currentOption
 * is the highlighted row and realOldOption is the last confirmed row. A click on a different row
 * first tells the listener, then moves the highlight and redraws the old and new rows. Each row's
 * position is stored in its view tag, and onClick reads it back from there.
 */
package ui.category.filter

import android.content.Context
import android.util.ArrayMap
import android.view.View
import android.widget.TextView
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.recycler.listener.OnItemClickListener
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.HikProductCategoryBean

class FirstLevelAdapter(val context: Context) : BaseRecyclerAdapter<HikProductCategoryBean>(R.layout.b2b_item_one_level_option, context),
    View.OnClickListener {

    private val optionState: ArrayMap<String, Int?> = ArrayMap()

    private var onOptionClickListener: OnItemClickListener? = null

    fun setOnOptionClickListener(clickListener: OnItemClickListener) {
        this.onOptionClickListener = clickListener
    }

    /**
     * Records a confirmed row without moving the highlight; the click listeners call it when a
     * choice is confirmed.
     */
    fun setRealOldOption(optionPosition: Int) {
        optionState.put("realOldOption", optionPosition)
    }

    fun setCurrentOption(optionPosition: Int) {
        optionState.put("currentOption", optionPosition)
        optionState.put("realOldOption", optionPosition)
    }

    override fun onClick(v: View) {
        val clickedId = v.tag as Int
        val oldSelectedId = optionState["currentOption"]
        // A click on the row that is already highlighted does nothing.
        if (oldSelectedId == null || clickedId != oldSelectedId) {
            onOptionClickListener?.onItemClick(v, clickedId)

            optionState["lastOption"] = oldSelectedId
            optionState["currentOption"] = clickedId

            // Both rows are rebound: with current 2 and a click on 5, row 2 loses its highlight
            // and row 5 gains it.
            notifyItemChanged(oldSelectedId!!)
            notifyItemChanged(clickedId)
        }
    }

    // Moves the highlight back to the last confirmed first-level option
    fun restoreOldOption() {
        val current = optionState["currentOption"]
        // Rebinding happens on the next layout, after currentOption has moved, so this row is
        // redrawn without its highlight.
        notifyItemChanged(current!!)

        val old = optionState["realOldOption"]
        optionState["currentOption"] = old
        notifyItemChanged(old!!)
    }

    override fun convert(holder: ViewHolder?, bean: HikProductCategoryBean?) {
        val tvOneLevel =
            holder?.getView(R.id.tvOneLevelName) as TextView?
        val current = optionState["currentOption"]
        val currentPosition = holder?.getItemPosition()
        // A row is highlighted only when its adapter position equals currentOption.
        tvOneLevel?.isSelected = current == currentPosition
        tvOneLevel?.text = bean?.name
        tvOneLevel?.tag = currentPosition
        tvOneLevel?.setOnClickListener(this)
    }

}
