/*
 * Handles taps on the activity's tab indicator by switching the view pager to the tapped index; if
 * the pager lookup returns null, the ?. call skips the switch.
 */
package app.velvavo.searchindex

import androidx.viewpager.widget.ViewPager
import com.hikvision.security.support.R
import com.hikvision.security.support.velvavo.searchindex.VelvaVoSearchIndexActivity
import com.hikvision.security.support.widget.FixTabIndicator

internal class TabIndicatorListener(private val activity: VelvaVoSearchIndexActivity) : FixTabIndicator.TabClickListener {

    override fun onTabClick(position: Int) {
        val viewPager = activity.findViewById<ViewPager>(R.id.viewPager)
        viewPager?.currentItem = position
    }
}
