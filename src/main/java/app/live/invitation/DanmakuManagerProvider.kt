/*
 * Creates a new DanmakuManager on each call, wrapping the danmaku view that sits inside the
 * activity's JzLiveVideoView, so the activity's layout must already be set.
 */
package app.live.invitation

import com.hikvision.ugc.R
import com.hikvision.ugc.live.liveroom.LiveRoomActivity
import com.hikvision.ugc.live.liveroom.jzvd.JzLiveVideoView
import liveroom.danmaku.DanmakuManager

class DanmakuManagerProvider(private val activity: LiveRoomActivity) : Function0<DanmakuManager> {
    override fun invoke(): DanmakuManager {
        val danmakuView =  activity.findViewById<JzLiveVideoView>(R.id.jlvvVideo).danmakuView
        return DanmakuManager(danmakuView)
    }

}
