/*
 * Single-layout ListAdapter whose rows are ItemViewHolders. Row binding is delegated to the binder
 * lambda, and clicks on views registered with setClick funnel into this adapter's onClick.
 */
package app.recycler.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * 基于ListAdapter实现通用列表实现
 */
open class SimpleListAdapter<T>(
    val diffCallback: DiffUtil.ItemCallback<T>,
    val layoutRes: Int,
    private val binder: (ItemViewHolder<T>, T) -> Unit
) : ListAdapter<T, ItemViewHolder<T>>(diffCallback), View.OnClickListener {

    var clickListener: ((View, position: Int) -> Unit)? = null

    override fun onClick(v: View) {
        // The position comes from the tag set by ItemViewHolder.setClick; taps are ignored while
        // no clickListener is set.
        clickListener?.let {
            val index = v.tag as Int
            it(v, index)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder<T>, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(vg: ViewGroup, viewType: Int): ItemViewHolder<T> {
        return ItemViewHolder(this, vg, layoutRes, binder)
    }
}
