/*
 * Pull-to-refresh handler for the rank list. A pull is allowed only when the default content check
 * says the content can be pulled down, and starting one asks vm3 to load the live status for
 * liveId, doing nothing when liveId is null.
 */
package app.live.invitation

import android.view.View
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class RankRefreshHandler(private val fragment: InvitationRankFragment) : PtrHandler {
    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    override fun onRefreshBegin(frame: PtrFrameLayout) {
        fragment.liveId?.let { fragment.vm3.loadLiveStatus(it) }
    }

}
