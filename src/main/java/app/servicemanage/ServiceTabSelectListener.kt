/*
 * Scrolls the service list to the section for a chosen tab. The app bar is collapsed first, then
 * the row at the tab's index is placed at the top with zero offset. Reselecting a tab does
 * nothing.
 */
package app.servicemanage

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.dalsabex.base.ui.tablayout.SlidingTabLayout
import com.hikvision.b2b.R
import com.hikvision.b2b.servicemanage.ServiceManageActivity

class ServiceTabSelectListener(private val activity: ServiceManageActivity) : SlidingTabLayout.OnTabSelectListener {
    override fun onTabReselect(position: Int) {
    }

    override fun onTabSelect(position: Int) {
        val appBarLayout:AppBarLayout? = activity.findViewById(R.id.appBar)
        appBarLayout?.setExpanded(false);
        val rvService: RecyclerView = activity.findViewById(R.id.rvService)
        val layoutManager = rvService.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(position, 0)
    }
}
