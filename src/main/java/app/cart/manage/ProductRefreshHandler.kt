/*
 * Drives the cart's pull-to-refresh. A pull is allowed only when PtrDefaultHandler finds the
 * content scrolled to its top. Starting a refresh clears the selection and reloads page 0.
 */
package app.cart.manage

import android.view.View
import com.orhanobut.logger.Logger
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

internal class ProductRefreshHandler(private val presenter: CartFragment) : PtrHandler {
    override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        // Cleared before the reload, so old selections do not carry over onto the new rows.
        presenter.adapterDelegate.clearSelection()
        Logger.d("onRefreshBegin:loadValidProductInfo:0")
        presenter.presenter?.loadProductPage(0)
    }
}
