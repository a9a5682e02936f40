package com.dalsabex.address.adapter.merchant

import android.view.View
import com.dalsabex.address.select.merchant.MerchantAddressSelectActivity
import app.state.AddressNavigator

/**
 * C 商家地址选择页——未登录时跳转登录。
 */
class MerchantAddAddressClickListener(private val activity: MerchantAddressSelectActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // Opens SMS login when not logged in, else the address management page (request 1, whose OK
        // answer reloads this list).
        AddressNavigator.requireLoginStrict(activity)
    }
}
