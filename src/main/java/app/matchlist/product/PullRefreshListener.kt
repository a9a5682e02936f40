/*
 * Lets the pull-to-refresh layout start a refresh only when the library's default check finds the
 * content can be pulled down, and reloads the product list through the activity when a refresh
 * begins.
 */
package app.matchlist.product

import android.view.View
import com.hikvision.matchlist.current.list.CurrentMatchListActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class PullRefreshListener(private val activity: CurrentMatchListActivity) : PtrHandler {
    override fun checkCanDoRefresh(
        frame: PtrFrameLayout?,
        content: View?,
        header: View?
    ): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        CurrentMatchListActivity.loadProductListFrom(activity, true)
    }

}
