package com.hikvision.ugc.userprofile.vistor.model

import android.view.View
import com.hikvision.ugc.userprofile.follow.FollowUserListActivity
import g.a.a.a.a.d_2
import g.a.a.a.a.f_2
import `in`.srain.cube.views.ptr.PtrFrameLayout

class FollowPtrHandler(private val activity: FollowUserListActivity) : f_2 {

    /**
     * Delegates the pull-to-refresh gating decision to d_2.b.
     */
    override fun a(frame: PtrFrameLayout, content: View, header: View): Boolean {
        return d_2.b(frame, content, header)
    }

    /**
     * 下拉刷新时回调
     */
    override fun a(frame: PtrFrameLayout) {
        // The page must be reset before refreshOf, so the observer treats the response as a
        // refresh and replaces the list.
        activity.setPage(0)
        activity.refreshOf()
    }
}
