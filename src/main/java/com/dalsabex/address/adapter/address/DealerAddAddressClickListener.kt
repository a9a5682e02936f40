/*
 * Forwards clicks to requireLoginStrict. On this dealer page that opens SMS login when the user is
 * signed out, and otherwise does nothing.
 */
package com.dalsabex.address.adapter.address

import android.view.View
import com.dalsabex.address.select.b2b.DealerAddressSelectActivity
import app.state.AddressNavigator

/**
 * 经销商地址选择页——未登录时跳转登录。
 */
class DealerAddAddressClickListener(private val activity: DealerAddressSelectActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        AddressNavigator.requireLoginStrict(activity)
    }
}
