/*
 * Pull-to-refresh handler for the published-demand list. A pull is allowed only when
 * PtrDefaultHandler reports that the content can be pulled down. Starting a refresh resets the
 * activity's page counter to 1 and reloads that page without the loading indicator.
 */
package demand.published.ui

import android.view.View
import com.hikvision.security.support.demandpurchase.published.DemandPublishedActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class RefreshListener(private val activity: DemandPublishedActivity) :
    PtrHandler {
    override fun checkCanDoRefresh(
        frame: PtrFrameLayout?,
        content: View?,
        header: View?
    ): Boolean = PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)

    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        activity.mPageNum = 1
        activity.presenter?.loadPage(activity.mPageNum, true)
    }
}
