/*
 * Pull-to-refresh handler: a refresh is allowed only when the library's default check says the
 * content can be pulled down, and starting one resets the presenter to page 1 and reloads.
 */
package app.favorites.hotposter

import android.view.View
import com.hikvision.security.support.favorites.hotposter.HotPosterActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

/**
 * 下拉刷新
 */
class HotPosterPtrHandler(val activity: HotPosterActivity) : PtrHandler {

    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    override fun onRefreshBegin(frame: PtrFrameLayout) {
        activity.presenter?.resetPage()
    }
}
