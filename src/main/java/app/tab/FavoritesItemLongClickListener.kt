/*
 * Forwards a long press with its bound position; returning false leaves the event unconsumed, so
 * the view's normal click can still follow.
 */
package app.tab

import android.view.View

internal class FavoritesItemLongClickListener(
    private val adapter: FavoritesAdapter,
    private val position: Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        adapter.listener?.onItemLongClick(position)
        return false
    }

}
