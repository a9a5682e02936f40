/*
 * Links the pull-to-refresh frame to the address screen. A refresh may start only when the content
 * can be pulled down, and starting one reloads the addresses in refresh mode.
 */
package com.dalsabex.address.adapter.common

import android.view.View
import com.dalsabex.address.mine.merchant.MineMerchantAddressActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class MerchantAddressRefreshHandler(private val activity: MineMerchantAddressActivity) : PtrHandler {
    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    override fun onRefreshBegin(frame: PtrFrameLayout) {
        // Set before the load so finishRefresh stops the indicator when it ends.
        activity.pendingRefresh = true
        // Passing true keeps the loading dialog from being shown.
        activity.fetchAddresses(true)
    }
}
