/*
 * Callbacks the presenter's observers use to report loaded lists, delete and default results by
 * row position, and errors.
 */
package com.dalsabex.address.adapter.common

import app.mvp.BaseView
import com.dalsabex.address.bean.CommonAddressBean

interface MerchantAddressView : BaseView {
    fun onDeleteSuccess(position: Int)

    fun onSetDefaultSuccess(position: Int)

    fun showAddresses(addresses: List<CommonAddressBean>?)

    fun showError(error: String)

    fun showLoadFailed()
}
