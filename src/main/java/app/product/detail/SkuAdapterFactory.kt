package app.product.detail

import com.dalsabex.base.ui.recycleview.adapter.CommonAdapter
import com.hikvision.product.R
import com.hikvision.product.bean.Sku
import android.widget.TextView

/**
 * Builds the SKU list adapter used by SkuDialog.
 */
internal object SkuAdapterFactory : () -> CommonAdapter<Sku> {
    override fun invoke(): CommonAdapter<Sku> {
        // The dialog's adapter (setData, setClickListener) is the base CommonAdapter, which binds a
        // row view: the row is the tvSku chip, showing the model and its selected state.
        return CommonAdapter(R.layout.product_item_product_sku) { view, sku: Sku, _ ->
            (view as TextView).text = sku.model
            view.isSelected = sku.select
        }
    }
}
