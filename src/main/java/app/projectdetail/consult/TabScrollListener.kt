/*
 * On each scroll, shows the tab indicator once the first fully visible item is past position 0,
 * posts a TabSelectRunnable to sync the selected tab, and completes a pending jump by scrolling
 * the desired child to the top.
 */
package app.projectdetail.consult

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.velvavo.projectdetail.ProjectDetailActivity

class TabScrollListener(val activity: ProjectDetailActivity) : RecyclerView.OnScrollListener() {

	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		super.onScrolled(recyclerView, dx, dy)
		// The layout manager must be a LinearLayoutManager; with no fully visible item the result
		// is -1, which hides the indicator.
		val position =
			(recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
		//tab布局
		activity.tabIndicator?.visibility = if (position > 0) View.VISIBLE else View.GONE
		//置换tab的选中状态
		activity.tabIndicator?.post(TabSelectRunnable(this, position))

		//如果RecyclerView需要滚动
		if (activity.scrolling) {
			// The flag is cleared before scrollBy so the scroll it triggers does not repeat the
			// jump.
			activity.scrolling = false
			// The child index is relative to the first visible item, so desirePosition 5 with
			// position 2 picks child 3.
			val childAt = recyclerView.getChildAt(activity.desirePosition - position)
			recyclerView.scrollBy(0, childAt.top)
		}
	}

}
