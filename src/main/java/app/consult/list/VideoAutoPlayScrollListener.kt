/*
 * Stops inline video playback when the list row holding the playing video scrolls off screen,
 * unless that player is in full screen.
 */
package app.consult.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JzvdMgr
import cn.jzvd.JZMediaManager
import cn.jzvd.Jzvd
import com.hikvision.security.support.R
import com.hikvision.security.support.widget.HikConsultJzvdStd

//列表上下滑动自动控制视频停止播放
class VideoAutoPlayScrollListener : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewDetachedFromWindow(view: View) {
        val player = view.findViewById<HikConsultJzvdStd>(R.id.jzVideoPlayer)
        // A row counts as playing only if its player's data source contains the URL the media
        // manager is playing now; rows without a player view are ignored.
        if (player != null && player.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
            val currentJzvd = JzvdMgr.getCurrentJzvd()

            // Playback stops unless the current player is full screen.
            if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                Jzvd.releaseAllVideos()
            }
        }
    }

    /**
     * Nothing happens on attach, so a row scrolled back into view does not resume playing.
     */
    override fun onChildViewAttachedToWindow(view: View) {

    }
}
