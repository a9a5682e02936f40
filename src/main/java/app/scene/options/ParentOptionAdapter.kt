/*
 * Row adapter used for both columns of a two-level picker; rows bind from node.selected in the
 * same way as OptionAdapter. selectedIndex sets how clicks are reported: null marks a parent
 * column, and a number is the parent whose children are listed.
 */
package app.scene.options

import android.content.Context
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder
import com.hikvision.aop.R
import com.hikvision.security.support.bean.OptionNode

class ParentOptionAdapter(context: Context,
                          val listener: OnChildSelectedListener?) :
        BaseRecyclerAdapter<OptionNode>(R.layout.item_options, context) {

    var selectedIndex: Int? = null
        private set

    /**
     * The index is set before the data so that clicks on the new rows already see it.
     */
    fun setOptions(selected: Int?, options: List<OptionNode>) {
        selectedIndex = selected
        setData(options)
    }

    override fun convert(holder: ViewHolder?, node: OptionNode?) {
        holder?.let {
            it.setText(R.id.tvName, node?.text)
            it.setChecked(R.id.ivSelected, (node?.selected ?: false))
            it.itemView.isSelected = (node?.selected ?: false)
            it.itemView.setOnClickListener(ParentOptionClickListener(this, it))
        }
    }

    interface OnChildSelectedListener {

        fun onChildSelected(position: Int, childIndex: Int?)
    }
}
