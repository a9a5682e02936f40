/*
 * Connects the pull-to-refresh frame to the presenter: a pull is allowed only when the content
 * cannot scroll further up, and starting a refresh reloads the fragment's current type and
 * keyword.
 */
package app.consult.list

import android.view.View
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class RefreshHandler(private val fragment: ConsultListFragment3) : PtrHandler {

    override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        fragment.presenter?.refreshByType(fragment.videoType, fragment.keyword)
    }
}
