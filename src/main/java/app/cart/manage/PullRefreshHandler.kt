/*
 * Connects the pull-to-refresh layout to the cart. A pull is allowed when the content can be
 * pulled down. Starting a refresh empties the adapter and reloads page 0, which also resets the
 * presenter's state.
 */
package app.cart.manage

import android.view.View
import com.hikvision.security.support.mall.shoppingcart.merchant.CartActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import com.orhanobut.logger.Logger

class PullRefreshHandler(private val activity: CartActivity) : PtrHandler {

    override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        activity.adapter.clearItems()
        Logger.d("onRefreshBegin:loadValidProductInfo:0")
        activity.presenter?.loadProductPage(0)
    }
}
