/*
 * Keeps the sliding tab bar in step with the service list. On each scroll, the position of the
 * first fully visible row becomes the selected tab, so tab indexes and row positions must line up.
 */
package app.servicemanage

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsabex.base.ui.tablayout.SlidingTabLayout
import com.hikvision.b2b.R
import com.hikvision.b2b.servicemanage.ServiceManageActivity

class ServiceScrollListener(private val activity: ServiceManageActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val slidingTabLayout: SlidingTabLayout = activity.findViewById(R.id.slidingTab)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no row
        // is fully visible.
        slidingTabLayout.setCurrentTabWithOutViewPager(layoutManager.findFirstCompletelyVisibleItemPosition())
    }
}
