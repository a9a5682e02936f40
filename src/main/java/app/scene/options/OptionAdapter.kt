/*
 * Binds each OptionNode to an item_options row, with the name, the checked marker and the row's
 * selected state all following node.selected and a null node counted as unselected.
 */
package app.scene.options

import android.content.Context
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder
import com.hikvision.aop.R
import com.hikvision.security.support.bean.OptionNode

class OptionAdapter(context: Context,
                    val listener: OnOptionSelectedListener?) :
        BaseRecyclerAdapter<OptionNode>(R.layout.item_options, context) {

    override fun convert(holder: ViewHolder?, node: OptionNode?) {
        holder?.let {
            it.setText(R.id.tvName, node?.text)
            it.setChecked(R.id.ivSelected, (node?.selected ?: false))
            it.itemView.isSelected = (node?.selected ?: false)
            // A new click listener is attached on every bind, so a recycled row always reports its
            // current holder.
            it.itemView.setOnClickListener(OptionClickListener(this, it))
        }
    }

    interface OnOptionSelectedListener {

        fun onOptionSelected(position: Int)
    }
}
