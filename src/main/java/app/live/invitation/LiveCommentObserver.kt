/*
 * Hands every comment emitted by the observed LiveData to the live room's danmaku manager.
 */
package app.live.invitation

import androidx.lifecycle.Observer
import com.hikvision.ugc.bean.LiveCommentBean
import com.hikvision.ugc.live.liveroom.LiveRoomActivity

class LiveCommentObserver(private val activity: LiveRoomActivity) : Observer<LiveCommentBean> {

    override fun onChanged(comment: LiveCommentBean) {
        activity.danmakuManager.addComment(comment)
    }
}
