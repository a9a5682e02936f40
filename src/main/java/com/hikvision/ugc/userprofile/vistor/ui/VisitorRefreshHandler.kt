/*
 * Allows pull-to-refresh only when the library's default check says the content can be pulled
 * down, then restarts loading.
 */
package com.hikvision.ugc.userprofile.vistor.ui

import android.view.View
import com.hikvision.ugc.userprofile.vistor.VisitorListActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

internal class VisitorRefreshHandler(
    private val activity: VisitorListActivity
) : PtrHandler {

    override fun checkCanDoRefresh(
        frame: PtrFrameLayout,
        content: View,
        header: View
    ): Boolean = PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)

    override fun onRefreshBegin(frame: PtrFrameLayout) {
        // Pull-to-refresh restarts from the first page
        activity.pageOf = 0
        // pageOf must be reset before loadData, because the observer chooses between replacing and
        // appending from its value.
        activity.loadData()
    }
}
