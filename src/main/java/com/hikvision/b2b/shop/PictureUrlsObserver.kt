/*
 * Replaces the banner's images with each observed URL list, or an empty list for null, and starts
 * the banner again.
 */
package com.hikvision.b2b.shop

import androidx.lifecycle.Observer
import com.hikvision.b2b.firstshop.FirstShopActivity
import kotlinx.android.synthetic.main.b2b_activity_first_shop.banner

class PictureUrlsObserver(private val activity: FirstShopActivity) : Observer<List<String>> {
    override fun onChanged(urls: List<String>?) {
        activity.banner.setImages(urls ?: emptyList<String>())
        activity.banner.start()
    }
}
