package com.hikvision.b2b.shop

import com.google.android.material.appbar.AppBarLayout
import com.hikvision.b2b.firstshop.FirstShopActivity

/**
 * Pull-to-refresh is allowed only while the app bar is fully expanded.
 */
class AppBarOffsetListener(private val activity: FirstShopActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        activity.refreshEnabled = verticalOffset == 0
    }
}
