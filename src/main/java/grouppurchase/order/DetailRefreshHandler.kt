/*
 * Connects a pull-to-refresh layout to the group purchase home fragment: a pull calls the
 * fragment's run method, and a pull is allowed only when the content can't scroll further up.
 */
package grouppurchase.order

import android.view.View

import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import `in`.srain.cube.views.ptr.header.PtrDefaultHeader

class DetailRefreshHandler(
    val host: GroupPurchaseHomeFragment,
    val header: PtrDefaultHeader
) : PtrHandler {

    override fun onRefreshBegin(frame: PtrFrameLayout) {
        host.run()
    }

    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }
}
