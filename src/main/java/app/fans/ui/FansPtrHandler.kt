/*
 * Connects pull-to-refresh to the fans list: a pull is allowed only when the content can be pulled
 * down, and a refresh resets the activity's page to zero before reloading.
 */
package app.fans.ui

import android.view.View
import com.hikvision.ugc.userprofile.fans.FansListActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

internal class FansPtrHandler(
    private val activity: FansListActivity
) : PtrHandler {

    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    override fun onRefreshBegin(frame: PtrFrameLayout) {
        // Resetting first makes the observer treat the result as a first page and replace the
        // list.
        activity.page = 0
        activity.loadUsers()
    }
}
