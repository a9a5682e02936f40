/*
 * Updates the welcome screen as pages change. The last page hides the dot indicator and shows the
 * open-app button, and every other page does the reverse.
 */
package app.home

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.hikvision.hikhome.main.WelcomeActivity
import kotlinx.android.synthetic.main.activity_welcome.*

class WelcomePageChangeListener(private val activity: WelcomeActivity, private val pages: List<*>) :
        ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (position == pages.size - 1) {
            activity.lyIndicator.visibility = View.INVISIBLE
            activity.tvOpenApp.visibility = View.VISIBLE
        } else {
            activity.lyIndicator.visibility = View.VISIBLE
            activity.tvOpenApp.visibility = View.INVISIBLE
        }
        // Only the dot whose child index equals the position is marked selected, one dot per page.
        // For example, position 2 selects the third dot.
        for (i in 0 until activity.lyIndicator.childCount) {
            val dot = activity.lyIndicator.getChildAt(i)
            dot.isSelected = position == i
        }
    }
}
