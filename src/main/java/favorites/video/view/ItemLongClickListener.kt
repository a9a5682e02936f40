/*
 * Reports a long press on a row to the adapter's listener, then returns false so the long press
 * counts as unhandled.
 */
package favorites.video.view

import android.view.View

class ItemLongClickListener(val adapter: VideoAdapter, val position: Int):
    View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        adapter.listener?.onItemLongClick(position)
        return false
    }
}
