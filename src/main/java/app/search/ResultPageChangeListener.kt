/*
 * Keeps the product fragment's tab indicator in step with its pager. When a page is selected, the
 * lyIndicator child at that position is marked selected and every other child is cleared.
 */
package app.search

import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.hikvision.b2b.R

class ResultPageChangeListener(private val fragment: SearchProductFragment) :
    ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val count = fragment.requireView().findViewById<LinearLayout>(R.id.lyIndicator).childCount
        for (i in 0 until count) {
            fragment.requireView()
                .findViewById<LinearLayout>(R.id.lyIndicator).getChildAt(i).isSelected =
                i == position
        }
    }
}
