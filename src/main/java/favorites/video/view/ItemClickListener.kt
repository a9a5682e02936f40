/*
 * Reports a tap on a row to the adapter's listener as an item click at the row's bound position;
 * with no listener nothing happens.
 */
package favorites.video.view

import android.view.View

class ItemClickListener(private val adapter: VideoAdapter, private val position: Int)
    : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.listener?.onItemClick(position)
    }
}
