package app.consult.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import c.a.s_2
import cn.jzvd.JZMediaManager
import cn.jzvd.Jzvd
import com.hikvision.security.support.R
import com.hikvision.security.support.widget.HikConsultJzvdStd

//列表上下滑动自动控制视频停止播放
class VideoAutoPlayScrollListener : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewDetachedFromWindow(view: View) {
        val player = view.findViewById<HikConsultJzvdStd>(R.id.jzVideoPlayer)
        // Acts only when the player in this view is the one bound to the current media source.
        if (player != null && player.z.a(JZMediaManager.b())) {
            val currentJzvd = s_2.b()

            // Playback stops unless the current player's state is 2.
            if (currentJzvd != null && currentJzvd.n != 2) {
                Jzvd.A()
            }
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {

    }
}
