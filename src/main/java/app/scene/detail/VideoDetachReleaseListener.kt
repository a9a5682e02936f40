package app.scene.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZMediaManager
import cn.jzvd.Jzvd
import com.hikvision.aop.R
import com.hikvision.security.support.widget.HikConsultJzvdStd
import cn.jzvd.JzvdMgr

/**
 * Only the detach callback acts; the attach callback does nothing.
 */
internal class VideoDetachReleaseListener : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
        // NOP
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        // 该子项的播放器持有当前媒体地址、且当前播放器的 n 不为 2 时调用 Jzvd.releaseAllVideos()
        val jZVideoPlayer = view.findViewById<HikConsultJzvdStd>(R.id.jZVideoPlayer)
        // The null check keeps rows that have no player out of this path.
        if (jZVideoPlayer != null && jZVideoPlayer.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
            val currentJzvd = JzvdMgr.getCurrentJzvd()
            // Jzvd.releaseAllVideos() is called only when the current player exists and its screen is not 2.
            if (currentJzvd != null && currentJzvd.currentScreen != 2) {
                Jzvd.releaseAllVideos()
            }
        }
    }

}
