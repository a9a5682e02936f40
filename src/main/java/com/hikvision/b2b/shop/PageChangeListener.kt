/*
 * Records the index of the selected page in the activity's tabIndex each time a page becomes
 * selected.
 */
package com.hikvision.b2b.shop

import androidx.viewpager.widget.ViewPager
import com.hikvision.b2b.firstshop.FirstShopActivity

class PageChangeListener(private val activity: FirstShopActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        activity.tabIndex = position
    }
}
