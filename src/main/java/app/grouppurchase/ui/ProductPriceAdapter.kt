/*
 * Binds tiered prices into a list, shows each as a two-decimal yuan amount, and marks one row as
 * selected.
 */
package app.grouppurchase.ui

import android.content.Context
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.bean.GroupPurchaseStepPriceBean

class ProductPriceAdapter(
    context: Context,
    private val selectedPosition: Int
) : BaseRecyclerAdapter<GroupPurchaseStepPriceBean>(
    R.layout.group_purchase_item_product_price,
    context
) {

    override fun bindView(holder: ViewHolder, item: GroupPurchaseStepPriceBean) {
        holder.setText(R.id.tvStepPrice, String.format("¥%.2f", item.price))
        // selectedPosition is one-based: a value of 2 selects adapter position 1, and 0 selects no
        // row.
        holder.setSelected(R.id.tvStepPrice, selectedPosition - 1 == holder.adapterPosition)
    }

}
