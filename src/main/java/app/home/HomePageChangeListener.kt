/*
 * Reacts to home pager changes by switching the status-bar style, recording the selected index on
 * the activity and scrolling the tab strip to match.
 */
package app.home

import androidx.viewpager.widget.ViewPager
import app.ui.StatusBarUtils
import com.hikvision.hikhome.main.HomeActivity

class HomePageChangeListener(private val activity: HomeActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // 最后一页StatusBar反色处理
        if (position == HomeActivity.getFragments(activity).size - 1) {
            StatusBarUtils.clearLightStatusBar(activity.window)
        } else
            StatusBarUtils.setLightStatusBar(activity.window)
        activity.lastSelectedIndex = position
        HomeActivity.scrollToTabStatic(activity, position)
    }
}
