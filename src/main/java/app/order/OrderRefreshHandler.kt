/*
 * Connects pull-to-refresh to the order list. A pull is allowed only when the content can be
 * pulled down. Starting a refresh asks the fragment's presenter to reload orders for its current
 * status filter.
 */
package app.order

import android.view.View
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class OrderRefreshHandler(val fragment: OrderListFragment) : PtrHandler {

    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean =
            PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)

    override fun onRefreshBegin(frame: PtrFrameLayout) {
        fragment.presenter?.reloadOrders(fragment.statusFilter)
    }
}
