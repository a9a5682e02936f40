/*
 * Ends the pull-to-refresh when shop info arrives, whether the value is data or null.
 */
package com.hikvision.b2b.shop

import androidx.lifecycle.Observer
import com.hikvision.b2b.bean.ShopInfoBean
import com.hikvision.b2b.firstshop.FirstShopActivity

class ShopInfoObserver(private val activity: FirstShopActivity) : Observer<ShopInfoBean> {
    override fun onChanged(info: ShopInfoBean?) {
        activity.stopRefreshing()
    }
}
