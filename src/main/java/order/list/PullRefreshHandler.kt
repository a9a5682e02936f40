/*
 * Connects the pull-to-refresh frame to the view model. A refresh may start only when the content
 * cannot scroll further up. Starting one reloads orders for the fragment's saleType and
 * orderStatus.
 */
package order.list

import android.view.View
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader

class PullRefreshHandler(private val fragment: OrderListFragment2, private val header: PtrDefaultHeader): PtrHandler {

    override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, headerView: View?): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, headerView)
    }

    override fun onRefreshBegin(frame: PtrFrameLayout) {
        // The frame keeps refreshing until OrderListObserver or RefreshErrorObserver calls
        // refreshComplete.
        fragment.viewModel.reloadOrders(fragment.saleType, fragment.orderStatus)
    }
}
