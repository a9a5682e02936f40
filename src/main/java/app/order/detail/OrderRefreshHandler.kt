/*
 * Connects the pull-to-refresh frame to the order screen: a pull is allowed only when the content
 * can be pulled down, and starting a refresh reloads the order detail.
 */
package app.order.detail

import android.view.View
import com.hikvision.b2b.order.detail.B2BOrderDetailActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader

/**
 * 订单页的下拉刷新事件
 */
class OrderRefreshHandler(
    private val activity: B2BOrderDetailActivity,
    private val header: PtrDefaultHeader
) : PtrHandler {

    override fun checkCanDoRefresh(
        frame: PtrFrameLayout?,
        content: View?,
        header: View?
    ): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(
            frame,
            content,
            header
        )
    }

    /**
     * OrderDetailObserver and OrderErrorObserver end the refresh when they receive data.
     */
    override fun onRefreshBegin(frame: PtrFrameLayout) {
        activity.vm.reloadOrderDetail()
    }

}
