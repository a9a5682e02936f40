/*
 * Keeps the SegmentTabLayout in step with the ViewPager by selecting the tab at the same position
 * as the selected page; scroll callbacks do nothing.
 */
package app.promote.ui

import androidx.viewpager.widget.ViewPager
import com.dalsabex.base.ui.tablayout.SegmentTabLayout
import com.hikvision.b2b.R

class TabPageChangeListener(private val host: TabListenerProvider) : ViewPager.OnPageChangeListener {
  override fun onPageScrollStateChanged(state: Int) = Unit
  override fun onPageScrolled(
    position: Int,
    positionOffset: Float,
    positionOffsetPixels: Int
  ) = Unit

  override fun onPageSelected(position: Int) {
    // The tab layout is found by id on each selection, so the listener keeps only the provider and
    // no view reference.
    host.activity.findViewById<SegmentTabLayout>(R.id.tab_title)
        .setCurrentTab(position)
  }
}
