/*
 * Forwards a tap on a row's select box to the adapter's listener as an item click at the row's
 * bound position.
 */
package favorites.video.view

import android.view.View

class CheckboxClickListener(val adapter: VideoAdapter, val position: Int): View.OnClickListener {

    override fun onClick(v: View) {
        adapter.listener?.onItemClick(position)
    }
}
