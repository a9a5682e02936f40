/*
 * Keeps the home switch view's two rotating notices in step with paging, so the notice on the
 * shown page runs only while the pager is idle.
 */
package app.home.switcher

import androidx.viewpager.widget.ViewPager
import com.hikvision.home.R
import com.hikvision.home.mine.view.B2BHomeSwitchIndicator
import com.hikvision.home.mine.view.B2BHomeSwitchView

class SwitchPageListener(private val switchView: B2BHomeSwitchView) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        // Dragging or settling stops both notices. On idle, page 0 restarts the first notice and
        // any other page restarts the second.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (switchView.currentPage == 0) {
                switchView.firstNotice.startSwitching()
            } else {
                switchView.secondNotice.startSwitching()
            }
        } else {
            switchView.stopNotices()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // The indicator and currentPage are updated together so the idle refresh above picks
        // the page just selected.
        switchView.findViewById<B2BHomeSwitchIndicator>(R.id.indicator).setPosition(position)
        switchView.currentPage = position
    }
}
