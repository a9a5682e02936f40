/*
 * Copies each title it is notified of into the activity's header bar; a null title is passed to
 * setTitle as is.
 */
package com.hikvision.b2b.shop

import androidx.lifecycle.Observer
import com.hikvision.b2b.firstshop.FirstShopActivity
import kotlinx.android.synthetic.main.b2b_activity_first_shop.headerBar

class TitleObserver(private val activity: FirstShopActivity) : Observer<String> {
    override fun onChanged(title: String?) {
        activity.headerBar.setTitle(title)
    }
}
