package com.hikvision.ugc.userprofile.vistor.model

import android.view.View
import com.hikvision.ugc.userprofile.follow.FollowUserListActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout

class FollowPtrHandler(private val activity: FollowUserListActivity) : PtrHandler {

    /**
     * Delegates the pull-to-refresh gating decision to PtrDefaultHandler.
     */
    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    /**
     * 下拉刷新时回调
     */
    override fun onRefreshBegin(frame: PtrFrameLayout) {
        // The page must be reset before loadData, so the observer treats the response as a
        // refresh and replaces the list.
        activity.page = 0
        activity.loadData()
    }
}
