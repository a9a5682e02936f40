package app.scene.detail

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R
import com.hikvision.security.support.velvavo.scenedetail.SceneDetailActivity
import com.hikvision.security.support.widget.FixTabIndicator

internal class SceneScrollListener(val activity: SceneDetailActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        // fPosition is the index of the first visible list item as returned by G().
        val fPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()

        if (activity.recommendVisible) {
            val tabIndicator = activity.findViewById<FixTabIndicator>(R.id.tabIndicator)
            // The tab strip is shown only once the first item has scrolled out of view.
            tabIndicator?.visibility = if (fPosition > 0) View.VISIBLE else View.GONE

            // Selection is posted so it runs after the current layout pass.
            activity.findViewById<FixTabIndicator>(R.id.tabIndicator)
                ?.post(TabSelectRunnable(this, fPosition))
        }

        if (activity.pendingScroll) {
            // The target's index among the attached children is its adapter position minus the
            // first visible position; for example pendingPosition 5 with first visible 3 gives
            // child 2.
            val index = activity.pendingPosition - linearLayoutManager.findFirstVisibleItemPosition()
            // The flag is cleared before scrolling, so scrollBy, which calls onScrolled again,
            // does not repeat this adjustment.
            activity.pendingScroll = false
            // If the target row is not attached, getChildAt returns null and no scroll is made.
            val subView: View? = recyclerView.getChildAt(index)
            if (subView != null) recyclerView.scrollBy(0, subView.top)
        }
    }

}
