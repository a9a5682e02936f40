/*
 * Keeps the preview activity in step with the pager: on each page selection it stops video
 * playback, updates the position counter and hides the browse count.
 */
package ugc.preview.callbacks

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.jzvd.Jzvd
import com.hikvision.ugc.R
import com.hikvision.ugc.preview.PreviewActivity

class PreviewPageChangeListener(val activity: PreviewActivity): ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    @SuppressLint("SetTextI18n")
    override fun onPageSelected(position: Int) {
        Jzvd.releaseAllVideos()
        // The counter is 1-based over the list size, so position 0 of 5 items shows 1/5; a null
        // list throws.
        activity.findViewById<TextView>(R.id.tvCurrentPosition).text = "${position + 1}/${activity.data.graphicInfoList!!.size}"
        activity.hideBrowseNum(activity.data.graphicInfoList!![position])
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
