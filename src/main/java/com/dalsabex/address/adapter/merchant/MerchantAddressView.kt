/*
 * Receives the mapped merchant address list from the presenter for display.
 */
package com.dalsabex.address.adapter.merchant

import app.mvp.BaseView
import com.dalsabex.address.bean.MerchantAddressBean

/**
 * C 商家地址列表 View。
 */
interface MerchantAddressView : BaseView {
    fun showAddresses(list: List<MerchantAddressBean>)
}
