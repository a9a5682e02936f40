/*
 * Row holder for SimpleListAdapter: inflates the row layout, hands itself and the data to the
 * binder lambda on each bind, and caches child view lookups by id.
 */
package app.recycler.adapter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.inflateView

class ItemViewHolder<T>(
    val clickListener: View.OnClickListener,
    val parent: ViewGroup,
    layoutRes: Int,
    val binder: (ItemViewHolder<T>, T) -> Unit
) : RecyclerView.ViewHolder(parent.inflateView(layoutRes)) {

    private val views = SparseArray<View>()

    fun setLongClick(id: Int, longClick: View.OnLongClickListener) {
        val view = findView<View>(id)
        if (view != null) {
            view.setOnLongClickListener(longClick)
            view.tag = this.adapterPosition
        }
    }

    fun bind(data: T) {
        binder(this, data)
    }

    fun <V : View> findView(id: Int): V? {
        // 缓存已查找过的View
        var v = views.get(id)
        if (v == null) {
            v = itemView.findViewById(id)
            views.put(id, v)
        }
        return v as V?
    }

    fun setClick(id: Int) {
        val view = findView<View>(id)
        if (view != null) {
            view.setOnClickListener(clickListener)
            // The tag records the current adapter position, which SimpleListAdapter.onClick reads
            // back as the index; calling this from the binder refreshes it on every bind.
            view.tag = this.adapterPosition
        }
    }
}
