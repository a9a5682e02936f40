/*
 * Reacts to draw events from the danmaku engine of the live room's video player, logging prepared,
 * shown and finished events under the LiveRoomActivity tag. Timer updates are ignored.
 */
package app.live.invitation

import com.hikvision.ugc.live.liveroom.LiveRoomActivity
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_live_room.*
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer

class DanmakuCallback(private val activity: LiveRoomActivity) : DrawHandler.Callback {

    override fun prepared() {
        Logger.t("LiveRoomActivity").d("prepared")
        // Drawing starts only when the player reports state 5; in any other state preparation
        // completes without starting the danmaku view.
        if (activity.jlvvVideo.state == 5) {
            activity.jlvvVideo.danmakuView.start()
        }
    }

    override fun updateTimer(timer: DanmakuTimer?) {

    }

    override fun danmakuShown(danmaku: BaseDanmaku?) {
        Logger.t("LiveRoomActivity").d("danmakuShown " + danmaku?.text)
    }

    override fun drawingFinished() {
        Logger.t("LiveRoomActivity").d("drawingFinished")
    }
}
