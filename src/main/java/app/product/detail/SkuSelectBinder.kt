/*
 * Binds a row for the adapter built by SkuAdapterProvider: tvSku shows the model and its selected
 * state, then is registered as the click target through setClick.
 */
package app.product.detail

import android.widget.TextView
import app.recycler.adapter.ItemViewHolder
import com.hikvision.product.R
import com.hikvision.product.bean.Sku

internal object SkuSelectBinder : (ItemViewHolder<Sku>, Sku) -> Unit {
    override fun invoke(holder: ItemViewHolder<Sku>, sku: Sku) {
        bindSku(holder, sku)
    }

    private fun bindSku(holder: ItemViewHolder<Sku>, item: Sku) {
        holder.findView<TextView>(R.id.tvSku)?.let {
            it.text = item.model
            it.isSelected = item.select
        }
        holder.setClick(R.id.tvSku)
    }

}
