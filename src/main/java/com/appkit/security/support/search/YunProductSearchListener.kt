package com.appkit.security.support.search

import app.product.search.list.ProductListFragment
import app.track.ActivityTrackHelper
import com.dalsabex.base.ui.widget.search.SearchView
import com.hikvision.security.support.search.SearchYunProductActivity

/**
 * Cancel and the left button close the activity; a search stores the keyword on it, tracks, then
 * lets the product list reload with it.
 */
class YunProductSearchListener(
    private val activity: SearchYunProductActivity,
    private val fragment: ProductListFragment
) : SearchView.OnSearchViewListener {

    override fun onSearch(keyword: String) {
        activity.keyword = keyword
        ActivityTrackHelper.track(activity)
        fragment.refreshKeyword(keyword)
    }

    override fun leftClick() {
        activity.finish()
    }

    override fun cancel() {
        activity.finish()
    }
}
