/*
 * Runnable that, when run, looks up the activity's view pager by id and switches it to the page
 * index fixed at construction.
 */
package app.velvavo.searchindex

import androidx.viewpager.widget.ViewPager
import com.hikvision.security.support.R
import com.hikvision.security.support.velvavo.searchindex.VelvaVoSearchIndexActivity

internal class PageSwitchTask(
    private val activity: VelvaVoSearchIndexActivity,
    private val position: Int
) : Runnable {

    override fun run() {
        val viewPager = activity.findViewById<ViewPager>(R.id.viewPager)
        viewPager.currentItem = position
    }
}
