/*
 * Moves the activity's ViewPager to the chosen tab index when a tab is selected, and ignores
 * page-change callbacks; TabPageChangeListener handles pager-to-tab updates.
 */
package app.promote.ui

import androidx.viewpager.widget.ViewPager
import com.hikvision.b2b.R
import common.widget.tab.listener.OnTabSelectListener

class PagerChangeListener(private val provider: PagerListenerProvider) : OnTabSelectListener {
  override fun selectPage(index: Int) {
    provider.activity.findViewById<ViewPager>(R.id.vp_page)
        .setCurrentItem(index)
  }

  override fun onPageChanged(index: Int) = Unit
}
