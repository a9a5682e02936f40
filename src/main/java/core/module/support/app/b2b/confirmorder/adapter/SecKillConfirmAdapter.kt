/*
 * Lists ItemsBean rows through ListAdapter, which diffs each submitted list in the background and
 * updates only the rows that changed. Each row sets its item on the data binding and flushes it at
 * once.
 */
package core.module.support.app.b2b.confirmorder.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SecKillConfirmItemBinding
import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.bean.SecKillConfirmBean.DataBean.ItemsBean

/**
 * The seckill confirm page's product rows (item_seckill_confirm through SecKillConfirmItemBinding).
 */
class SecKillConfirmAdapter : ListAdapter<ItemsBean, SecKillConfirmAdapter.Holder>(Same) {

    class Holder(val binding: SecKillConfirmItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows match by id, and their contents compare with equals, so whether a row redraws depends
     * on how ItemsBean defines equals.
     */
    private object Same : DiffUtil.ItemCallback<ItemsBean>() {
        override fun areItemsTheSame(oldItem: ItemsBean, newItem: ItemsBean) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ItemsBean, newItem: ItemsBean) = oldItem == newItem
    }

    fun setItems(items: List<ItemsBean>) = submitList(items)

    /**
     * Redraws every row without diffing, for items changed in place, which a diff of the same
     * objects cannot detect.
     */
    fun refreshData() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_seckill_confirm, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setItem(getItem(position))
        // Runs the binding now rather than on the next frame, so a recycled row doesn't briefly
        // show its previous item.
        holder.binding.executePendingBindings()
    }
}
