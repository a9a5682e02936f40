/*
 * Lets the pull-to-refresh layout start only when the content is scrolled to its top, then reloads
 * page 1 through the presenter.
 */
package app.consult.list

import android.view.View
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

//下拉刷新处理
internal class PtrRefreshHandler(private val fragment: ConsultListFragment2) :
        PtrHandler {
    override fun checkCanDoRefresh(
            frame: PtrFrameLayout?,
            content: View?,
            header: View?
    ): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        // The keyword is read at refresh time, so a keyword set by applyKeyword is used.
        fragment.presenter?.refresh(fragment.keyword)
    }


}
