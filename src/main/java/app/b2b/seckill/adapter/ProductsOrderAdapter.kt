/*
 * Displays ItemsBean lists through ListAdapter. Submitted lists are diffed with one shared
 * ItemsDiffCallback, and each position is bound by ItemViewHolder.bind. viewType is ignored, so
 * every row uses the same holder.
 */
package app.b2b.seckill.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.hikvision.security.support.b2b.bean.ItemsBean

class ProductsOrderAdapter : ListAdapter<ItemsBean, ItemViewHolder>(
        diffCallback
) {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(parent)

    companion object {
        private val diffCallback = ItemsDiffCallback()
    }
}
