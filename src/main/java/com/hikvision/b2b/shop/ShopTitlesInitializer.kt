/*
 * Supplies the two shop tab titles, own products first and other products second, read from the
 * activity's string resources on each call.
 */
package com.hikvision.b2b.shop

import com.hikvision.b2b.R
import com.hikvision.b2b.firstshop.FirstShopActivity

class ShopTitlesInitializer(private val activity: FirstShopActivity) : () -> List<String> {
    override fun invoke(): List<String> {
        return listOf(
            activity.getString(R.string.b2b_shop_tab_own_products),
            activity.getString(R.string.b2b_shop_tab_other_products)
        )
    }
}
