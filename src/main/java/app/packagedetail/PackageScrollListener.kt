/*
 * On every scroll, shows the tab indicator once the first fully visible row is past the header,
 * posts a tab sync, and finishes any jump the activity requested.
 */
package app.packagedetail

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R
import com.hikvision.security.support.velvavo.packagedetail.PackageDetailActivity
import com.hikvision.security.support.widget.FixTabIndicator

    /**
     * RecyclerView scroll listener
     */
    class PackageScrollListener(val activity: PackageDetailActivity) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val position = layoutManager.findFirstCompletelyVisibleItemPosition()

            Log.d("Package", "scrolled position:$position")

            activity.findViewById<FixTabIndicator>(R.id.tabIndicator)?.visibility = if (position > 0) View.VISIBLE else View.GONE
            activity.findViewById<FixTabIndicator>(R.id.tabIndicator)?.post(TabSelectTask(this, position))

            // Handle pending scroll
            if (activity.pendingScroll) {
                // Cleared first, so the onScrolled caused by scrollBy below does not repeat the
                // jump.
                activity.pendingScroll = false
                // Child index is target minus first visible position; an unlaid-out target drops
                // the jump, otherwise scrolling by its top aligns it.
                val child = recyclerView.getChildAt(activity.pendingPosition - layoutManager.findFirstVisibleItemPosition())
                if (child != null) {
                    val top = child.top
                    recyclerView.scrollBy(0, top)
                }
            }
        }
    }
