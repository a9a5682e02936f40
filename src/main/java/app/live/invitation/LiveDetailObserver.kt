/*
 * Passes each live-detail Resource, whatever its state, to the activity's handleLiveDetailResult,
 * so all result handling stays in the activity.
 */
package app.live.invitation

import androidx.lifecycle.Observer
import app.http.result.Resource
import com.hikvision.ugc.bean.LiveDetailBean
import com.hikvision.ugc.live.liveroom.LiveRoomActivity

class LiveDetailObserver(private val activity: LiveRoomActivity) : Observer<Resource<LiveDetailBean>> {
    override fun onChanged(resource: Resource<LiveDetailBean>) {
        activity.handleLiveDetailResult(resource)
    }
}
