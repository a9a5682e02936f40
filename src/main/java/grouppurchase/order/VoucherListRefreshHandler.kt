/*
 * Pull-to-refresh handler for the voucher list: a pull resets the page to 0 and reloads with the
 * fragment's status, and the observer then handles the result as a refresh.
 */
package grouppurchase.order

import android.view.View

import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class VoucherListRefreshHandler(private val fragment: VoucherListFragment) : PtrHandler {
    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        fragment.currentPage = 0
        fragment.vm.loadVouchers(fragment.status, fragment.currentPage)
    }

    override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }
}
