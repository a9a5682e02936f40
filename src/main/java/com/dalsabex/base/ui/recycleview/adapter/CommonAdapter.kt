/*
 * Keeps its own copy of the items. setData clears it, copies the given list (null leaves it empty)
 * and redraws everything. Each bind stores the position in the item view's tag and makes the
 * adapter that view's click listener, so onClick can read the tag back to report the position.
 */
package com.dalsabex.base.ui.recycleview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter over one item layout; the binder fills each item view, and a click on an item view
 * reports that view and its position.
 */
open class CommonAdapter<T>(
    private val layoutRes: Int,
    private val binder: (View, T, Int) -> Unit
) : RecyclerView.Adapter<CommonAdapter.Holder>(), View.OnClickListener {

    private val items = ArrayList<T>()
    private var clickListener: ((View, Int) -> Unit)? = null

    fun setClickListener(listener: ((View, Int) -> Unit)?) {
        clickListener = listener
    }

    fun setData(list: List<T>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Same value as getItemCount, for callers outside the adapter.
     */
    fun getDataCount(): Int = items.size

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The tag is rewritten on every bind, so a recycled view reports its current position.
        holder.itemView.tag = position
        holder.itemView.setOnClickListener(this)
        binder(holder.itemView, items[position], position)
    }

    override fun onClick(v: View) {
        // Reports the position from the last bind. With no listener set, the click is dropped.
        clickListener?.invoke(v, v.tag as Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
