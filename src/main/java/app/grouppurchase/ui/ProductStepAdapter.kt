/*
 * Lists purchase steps with a 1-based number and their text, marks the current step, and disables
 * the step numbers before it.
 */
package app.grouppurchase.ui

import android.content.Context
import android.widget.TextView
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder
import com.hikvision.grouppurchase.R

class ProductStepAdapter(
    context: Context,
    private val selectedPosition: Int
) : BaseRecyclerAdapter<String>(R.layout.group_purchase_item_product_step, context) {

    override fun bindView(holder: ViewHolder, item: String) {
        holder.setText(R.id.tvStepDesc, item)
        holder.itemView.isSelected = holder.adapterPosition == selectedPosition - 1
        val tvStep = holder.getView(R.id.tvStep) as TextView
        // With selectedPosition 3, positions 0 and 1 get a disabled number, position 2 is selected
        // and enabled, and later rows stay enabled.
        tvStep.isEnabled = holder.adapterPosition >= selectedPosition - 1
        tvStep.text = (holder.adapterPosition + 1).toString()
    }

}
