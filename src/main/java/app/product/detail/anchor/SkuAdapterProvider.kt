/*
 * Builds the SKU list adapter, which shows each SKU's model text and marks the text view selected
 * when the SKU is selected.
 */
package app.product.detail.anchor

import android.widget.TextView
import app.recycler.adapter.SimpleListAdapter
import com.hikvision.product.R
import com.hikvision.product.bean.Sku
import com.hikvision.product.detail.view.AnchorSpecification

class SkuAdapterProvider(private val specification: AnchorSpecification) :
    () -> SimpleListAdapter<Sku> {

    /**
     * Each call makes a new diff callback and a new adapter.
     */
    override fun invoke() =
        SimpleListAdapter(SkuDiffCallback(), R.layout.product_item_product_sku, { holder, bean ->
            holder.findView<TextView>(R.id.tvSku)?.run {
                text = bean.model
                // Sets the view's selected state, so a selector background or text color can mark
                // the chosen SKU.
                isSelected = bean.select
            }
            holder.setClick(R.id.tvSku)
            // The long click is handed to the specification view.
            holder.setLongClick(R.id.tvSku, specification)
        })

}
