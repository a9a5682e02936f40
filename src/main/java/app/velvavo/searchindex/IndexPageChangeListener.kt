/*
 * Keeps the activity's tab indicator in step with its view pager: whenever a page becomes
 * selected, the indicator is looked up by id and moved to that same position, while scroll
 * progress and scroll-state events are ignored.
 */
package app.velvavo.searchindex

import androidx.viewpager.widget.ViewPager
import com.hikvision.security.support.R
import com.hikvision.security.support.velvavo.searchindex.VelvaVoSearchIndexActivity
import com.hikvision.security.support.widget.FixTabIndicator

internal class IndexPageChangeListener(private val activity: VelvaVoSearchIndexActivity) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        val tabIndicator = activity.findViewById<FixTabIndicator>(R.id.tabIndicator)
        tabIndicator.setSelectPosition(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
