/*
 * Connects the pull-to-refresh frame to the consult list fragment's presenter.
 */
package app.consult.list

import android.view.View
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class ListRefreshHandler constructor(private val fragment: ConsultListFragment) : PtrHandler {

    /**
     * Allows a pull only when the content cannot scroll further up.
     */
    override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    /**
     * Reloads with the list id and keyword current at pull time.
     */
    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        fragment.currentPresenter?.refreshWithPage(fragment.listId,fragment.keyword)
    }

}
