/*
 * Drives pull-to-refresh for the detail screen. A pull is allowed whenever the library's default
 * check permits it, and starting a refresh reloads the match detail in refresh mode, which skips
 * the loading indicator. Nothing is reloaded if the activity has no presenter.
 */
package app.matchlist.history.detail

import android.view.View
import com.hikvision.matchlist.history.detaill.HistoryMatchListDetailActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class RefreshHandler(private val activity: HistoryMatchListDetailActivity) :
    PtrHandler {

    override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        val presenter = HistoryMatchListDetailActivity.getPresenter(activity) ?: return
        presenter.getHistoryMatchListDetail(HistoryMatchListDetailActivity.getMatchId(activity), true)
    }
}
