/*
 * Shows two scrolling notice widgets as the two pages of a ViewPager inside the inflated
 * b2b_home_switch layout. The constructor inflates the layout, builds both SwitchNoticeWidget
 * pages and then wires up the pager, whose adapter hands out those same two widget instances. A
 * SwitchPageListener built with this view listens for page changes, and startCurrentNotice reads
 * currentPage to choose which widget starts switching.
 */
package com.hikvision.home.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.home.switcher.SwitchPageListener
import com.dalsabex.base.ui.widget.SwitchNoticeWidget
import com.hikvision.home.R
import kotlinx.android.synthetic.main.b2b_home_switch.*

class B2BHomeSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    internal val firstNotice: SwitchNoticeWidget
    internal val secondNotice: SwitchNoticeWidget

    init {
        // Inflation has to come first, because initPager reaches vp through the synthetic binding
        // to this layout.
        LayoutInflater.from(context).inflate(R.layout.b2b_home_switch, this, true)

        // Each notice is given this view's own attrs and defStyleAttr.
        firstNotice = SwitchNoticeWidget(context, attrs, defStyleAttr)
        firstNotice.hideRightArrow()

        secondNotice = SwitchNoticeWidget(context, attrs, defStyleAttr)
        secondNotice.hideRightArrow()

        initPager()
    }

    // This initializer runs after the init block, so the value is 0 once construction finishes. A
    // value of 0 selects firstNotice, and any other value selects secondNotice.
    internal var currentPage = 0

    fun setSecondNotice(list: List<String>?, listener: ((Int) -> Unit)?) {
        secondNotice.setNotices(R.drawable.ic_b2b_notice, list, listener = listener)
    }

    fun setFirstNotice(list: List<String>?, listener: ((Int) -> Unit)?) {
        firstNotice.setNotices(R.drawable.ic_third_minutes, list, listener = listener)
    }

    fun startCurrentNotice() {
        if (currentPage == 0) {
            firstNotice.startSwitching()
        } else {
            secondNotice.startSwitching()
        }
    }

    // Stops both widgets, whichever page is showing.
    fun stopNotices() {
        firstNotice.stopSwitching()
        secondNotice.stopSwitching()
    }

    private fun initPager() {
        vp.adapter = SwitchPagerAdapter()
        vp.addOnPageChangeListener(SwitchPageListener(this))
    }

    inner class SwitchPagerAdapter : PagerAdapter() {
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the page view itself as its key, so comparing the view with
            // that key is enough.
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return if (position == 0) {
                container.addView(firstNotice)
                firstNotice
            } else {
                container.addView(secondNotice)
                secondNotice
            }
        }

        override fun getCount(): Int {
            return 2
        }
    }
}
