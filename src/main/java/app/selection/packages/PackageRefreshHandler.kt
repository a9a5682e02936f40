/*
 * Connects pull-to-refresh to the selection-package screen. A pull starts the activity's
 * refreshData, and a pull is allowed only when PtrDefaultHandler reports that the content can be
 * pulled down.
 */
package app.selection.packages

import android.view.View
import com.hikvision.security.support.velvavo.selectionpackage.SelectionPackageActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class PackageRefreshHandler(private val activity: SelectionPackageActivity) : PtrHandler {
    override fun onRefreshBegin(frame: PtrFrameLayout) {
        activity.refreshData()
    }

    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }
}
