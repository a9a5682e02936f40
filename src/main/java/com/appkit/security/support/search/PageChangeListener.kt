package com.appkit.security.support.search

import androidx.viewpager.widget.ViewPager
import com.hikvision.security.support.search.SearchResultActivity

/**
 * Keeps the result screen's childPosition on the shown tab, so a new search from the search bar
 * comes back to the same tab.
 */
class PageChangeListener(private val activity: SearchResultActivity) :
    ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.childPosition = position
    }
}
