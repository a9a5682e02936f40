package com.hikvision.product.helper

import android.widget.FrameLayout
import app.ui.layout.addCollapsingToolbarLayoutStatus
import com.dalsabex.base.ui.tablayout.SlidingTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.hikvision.product.widget.scrollview.AnchorScrollView

/**
 * Ties an anchor page together: a tab tap scrolls to its anchor, scrolling selects the tab of the
 * anchor at the top, and the collapsing header reports when it closes (true) or opens (false).
 */
class AnchorTabBinder {

    fun bind(
        tab: SlidingTabLayout,
        anchors: List<FrameLayout>,
        scrollView: AnchorScrollView,
        appBar: AppBarLayout,
        titles: Array<String>,
        collapsingToolbar: CollapsingToolbarLayout,
        visibilityCallback: (Boolean) -> Unit
    ) {
        appBar.addCollapsingToolbarLayoutStatus(collapsingToolbar, visibilityCallback)
        tab.setOnTabSelectListener(object : SlidingTabLayout.OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                scrollTo(position)
            }

            override fun onTabReselect(position: Int) {
                scrollTo(position)
            }

            private fun scrollTo(position: Int) {
                if (position !in anchors.indices) return
                appBar.setExpanded(false)
                scrollView.smoothScrollTo(0, anchors[position].top)
            }
        })
        scrollView.scollJob = { _, top, _, _ ->
            // The last anchor whose top has reached the scroll position is the one on screen.
            val index = anchors.indexOfLast { it.top <= top }.coerceAtLeast(0)
            if (index < titles.size && index != tab.currentTab) {
                tab.setCurrentTabWithOutViewPager(index)
            }
        }
    }
}
