package com.dalsabex.address.adapter.merchant

import android.view.View
import com.dalsabex.address.select.merchant.MerchantAddressSelectActivity
import app.state.AddressNavigator

/**
 * C 商家地址选择页——未登录时跳转登录。
 */
class MerchantAddAddressClickListener(private val activity: MerchantAddressSelectActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only opens SMS login when not logged in; logged-in users see no effect.
        AddressNavigator.requireLoginStrict(activity)
    }
}
