/*
 * Uses equals for both identity and contents, so any field change makes DiffUtil see a removal
 * plus an insertion rather than an in-place update.
 */
package app.b2b.seckill.adapter

import androidx.recyclerview.widget.DiffUtil
import com.hikvision.security.support.b2b.bean.ItemsBean

class ItemsDiffCallback : DiffUtil.ItemCallback<ItemsBean>() {
    override fun areItemsTheSame(oldItem: ItemsBean, newItem: ItemsBean): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ItemsBean, newItem: ItemsBean): Boolean {
        return oldItem == newItem
    }
}
