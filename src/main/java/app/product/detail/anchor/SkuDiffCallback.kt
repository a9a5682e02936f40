/*
 * Tells the list differ how to match SKU entries and when a selection change needs a rebind.
 */
package app.product.detail.anchor

import androidx.recyclerview.widget.DiffUtil
import com.hikvision.product.bean.Sku

/**
 * 商品规格列表的差异比较
 */
class SkuDiffCallback : DiffUtil.ItemCallback<Sku>() {
    /**
     * Both id and skuId must match, so two entries that share an id but differ in skuId are
     * treated as different rows.
     */
    override fun areItemsTheSame(oldItem: Sku, newItem: Sku) = oldItem.id == newItem.id && oldItem.skuId == newItem.skuId

    /**
     * Checks only the two ids and the select flag, so changing the selection rebinds the row.
     */
    override fun areContentsTheSame(oldItem: Sku, newItem: Sku) =
        oldItem.id == newItem.id && oldItem.skuId == newItem.skuId && oldItem.select == newItem.select
}
