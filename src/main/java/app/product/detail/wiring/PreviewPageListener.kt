/*
 * Keeps the preview activity's current position in step with the pager and refreshes the one-based
 * counter text. Scroll events are ignored.
 */
package app.product.detail.wiring

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.hikvision.product.R
import com.hikvision.product.detail.PreviewPicActivity

class PreviewPageListener(
    private val activity: PreviewPicActivity
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // PreviewSaveListener reads this position to pick which path to save.
        activity.position = position
        // For example, selecting index 2 of 5 paths shows "3/5".
        activity.findViewById<TextView>(R.id.tvSlideNum).text = "${position + 1}/${activity.paths.size}"
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
