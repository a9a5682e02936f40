/*
 * Shows a grid of tool entries, four per row, inside a ConstraintLayout that inflates its own
 * child layout. The inner adapter draws each ToolItem's name, icon and "new" marker. It stores the
 * row position in the row view's tag, and its shared click listener reads that tag back to report
 * the view, position and item name through mClick.
 */
package com.dalsabex.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import com.dalsabex.base.ui.R
import kotlinx.android.synthetic.main.widget_tool_item.view.*

/**
 * 工具箱
 */
class ToolItemWidget : ConstraintLayout {

    // Created lazily on first use, which is in the constructor once the layout has been inflated
    // and recyclerView exists.
    private val adapter by lazy { ToolAdapter(context) }

    // Receives the clicked view, its adapter position and the item's name; while it is null,
    // clicks are ignored.
    var mClick: ((View?, Int, String) -> Unit)? = null

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.widget_tool_item, this, true)
        // Four columns, so ten items lay out as rows of 4, 4 and 2.
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = adapter
    }

    inner class ToolAdapter(val mContext: Context) :
        BaseRecyclerAdapter<ToolItem>(R.layout.item_widget_tools, mContext),
        View.OnClickListener {

        override fun bindView(holder: ViewHolder?, item: ToolItem) {
            holder?.setText(R.id.tvTool, item.name)
            holder?.setImageResource(R.id.ivTool, item.icon)
            holder?.setVisible(R.id.ivNew, item.new)
            // onClick reads the position back from this tag, so it reflects the position at the
            // time the row was bound.
            holder?.itemView?.tag = holder?.adapterPosition
            // The adapter itself is the single listener for every row.
            holder?.itemView?.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // the item position is stored in the view's tag by bindView
            val position = v.tag as Int
            // Looks up the item at the tagged position so the callback gets its name.
            mClick?.invoke(v, position, getItem(position)!!.name)
        }
    }

    // icon must be a drawable resource id; new decides whether ivNew is shown.
    interface ToolItem {
        @get:DrawableRes
        val icon: Int
        val name: String
        val new: Boolean
    }
}
