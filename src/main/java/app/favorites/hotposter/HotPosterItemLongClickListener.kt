/*
 * Forwards a long press to the adapter's listener; returning false leaves it unconsumed, so
 * Android also fires the row click on release.
 */
package app.favorites.hotposter

import android.view.View

/**
 * 条目长按监听器
 */
class HotPosterItemLongClickListener(val adapter: HotPosterAdapter, val position: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        adapter.listener?.onItemLongClick(position)
        return false
    }
}
