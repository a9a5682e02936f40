package app.matchlist.history.ui

import android.view.View
import com.hikvision.matchlist.history.list.HistoryMatchListActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout

/**
 * 下拉刷新
 */
internal class RefreshHandler(
    /**
     * 持有的Activity
     */
    private val activity: HistoryMatchListActivity
) : PtrHandler {

    /**
     * 检查刷新
     *
     * @param frame 布局
     */
    override fun checkCanDoRefresh(frame: PtrFrameLayout?, p1: View?, p2: View?): Boolean {
        // Delegates the pull-down check to PtrDefaultHandler, so refresh starts only when the content
        // can no longer scroll up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, p1, p2)
    }

    /**
     * 开始刷新
     *
     * @param frame 布局
     */
    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        // Passes true so the presenter skips the loading dialog, because the pull-refresh header
        // already shows progress.
        activity.presenter?.loadHistoryMatchList(true)
    }
}
