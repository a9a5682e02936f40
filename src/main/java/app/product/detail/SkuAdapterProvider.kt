/*
 * Builds a SKU CommonAdapter that diffs rows with SkuDiffCallback, inflates the SKU chip layout
 * and binds each row through SkuSelectBinder.
 */
package app.product.detail

import com.dalsabex.base.ui.recycleview.adapter.CommonAdapter
import com.hikvision.product.R
import com.hikvision.product.bean.Sku
import app.product.detail.anchor.SkuDiffCallback

private object SkuAdapterProvider : () -> CommonAdapter<Sku> {
    override fun invoke(): CommonAdapter<Sku> {
        return CommonAdapter(
            SkuDiffCallback(),
            R.layout.product_item_product_sku,
            SkuSelectBinder
        )
    }
}
