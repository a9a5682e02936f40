/*
 * Handles home tab clicks. Selecting a tab forwards its position to HomeActivity.selectTab.
 * Reselecting within one second of an earlier reselect asks the current page to refresh instead.
 */
package app.home

import app.ui.callback.Refreshable
import com.google.android.material.tabs.TabLayout
import com.hikvision.hikhome.main.HomeActivity
import kotlinx.android.synthetic.main.activity_home.*

class HomeTabListener(private val activity: HomeActivity) : TabLayout.OnTabSelectedListener {
    // Millisecond time of the reselect that opened the current one-second window; 0 means no
    // window has been opened yet.
    private var lastTabClickTime = 0L

    override fun onTabReselected(tab: TabLayout.Tab) {
        // 1秒内再次点击当前tab时刷新当前页
        val fragmentScrolled = if (lastTabClickTime > 0 && (System.currentTimeMillis() - lastTabClickTime) < 1000) {
            scrollHomePage()
        } else {
            lastTabClickTime = System.currentTimeMillis()
            false
        }
        // When the page is not Refreshable, or no window is open, the reselect falls back to a
        // normal tab selection.
        if (!fragmentScrolled)
            HomeActivity.selectTab(activity, tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabSelected(tab: TabLayout.Tab) {
        HomeActivity.selectTab(activity, tab.position)
    }

    private fun scrollHomePage(): Boolean {
        val adapter =  HomeActivity.getPageAdapterOf(activity)
        val viewPager = activity.vpHome
        // The fragment comes from the pager's current item, not from the tab's position.
        val currentFragment = adapter.getItem(viewPager.currentItem)
        return when (currentFragment) {
            is Refreshable -> {
                currentFragment.onRefresh()
                true
            }
            else -> false
        }
    }
}
