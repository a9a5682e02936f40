package com.hikvision.b2b.shop

import androidx.lifecycle.Observer
import com.hikvision.b2b.firstshop.FirstShopActivity

/**
 * The refresh ends once the activity titles are back (or cleared on failure).
 */
class ActiveTitlesObserver(private val activity: FirstShopActivity) : Observer<ArrayList<String>> {
    override fun onChanged(titles: ArrayList<String>?) {
        activity.stopRefreshing()
    }
}
