/*
 * Drives pull-to-refresh on the favorite video list. A pull starts only when the content cannot
 * scroll further up. Starting one stops every video player, sets the activity's position back to 1
 * and asks the presenter to reload from page 1.
 */
package favorites.video.view

import android.view.View
import cn.jzvd.Jzvd
import com.hikvision.security.support.favorites.video.VideoActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class PullRefreshHandler(private val activity: VideoActivity) : PtrHandler {

    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    override fun onRefreshBegin(frame: PtrFrameLayout) {
        Jzvd.releaseAllVideos()
        activity.position = 1
        activity.presenter?.refreshVideos(activity.videoType)
    }
}
