/*
 * Recycler adapter for one column of the option tree. It renders each node's text, a check mark
 * and the row's selected state from the node's selected flag. Null nodes show no check mark and
 * are unselected.
 */
package app.scene.options

import android.content.Context
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder
import com.hikvision.aop.R
import com.hikvision.security.support.bean.OptionNode

class OptionNodeAdapter(context: Context, val listener: OptionSelectListener?): BaseRecyclerAdapter<OptionNode>(R.layout.item_options_tree, context) {

    /**
     * Null for the top column; otherwise the parent path of the nodes shown, which
     * OptionItemClickListener reads to report clicks.
     */
    var firstSelectedId: Int? = null
    var secondSelectedId: Int? = null
    /**
     * Both indexes are set before setData, so rows bound afterwards read the new path.
     */
    fun bindOptions(firstId: Int?, secondId: Int?, options: List<OptionNode>) {
        this.firstSelectedId = firstId
        this.secondSelectedId = secondId
        setData(options)
    }

    override fun convert(holder: ViewHolder?, node: OptionNode?) {
        holder?.setText(R.id.tv_tree_item_title, node?.text)
        holder?.setVisible(R.id.iv_tree_item_selected, node != null && node.selected)
        holder?.itemView?.isSelected = if (node == null) false else node.selected
        holder?.itemView?.setOnClickListener(OptionItemClickListener(this, holder))
    }

    interface OptionSelectListener {
        fun onOptionSelected(position: Int, firstIndex: Int?, secondIndex: Int?)
    }
}
