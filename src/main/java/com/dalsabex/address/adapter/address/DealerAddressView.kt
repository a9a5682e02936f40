/*
 * Lets the dealer presenter hand over a loaded list, possibly null, or report a failure.
 */
package com.dalsabex.address.adapter.address

import com.dalsabex.address.bean.AddressBean
import app.mvp.BaseView

/**
 * 经销商地址列表 View。
 */
interface DealerAddressView : BaseView {
    fun showAddresses(addresses: List<AddressBean>?)
    fun showLoadError()
}
