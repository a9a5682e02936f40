package favorites.video.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZMediaManager
import cn.jzvd.Jzvd
import com.hikvision.aop.R
import com.hikvision.security.support.widget.HikJzvdStd
import cn.jzvd.JzvdMgr

class VideoAutoPlayListener: RecyclerView.OnChildAttachStateChangeListener {

    // Releases the player when the item showing the current video goes away
    override fun onChildViewDetachedFromWindow(view: View) {
        val vd = view.findViewById<HikJzvdStd>(R.id.item_video)
        // Only acts when this item's player holds the data source that is playing now.
        if (vd != null && vd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {

            val currentJzvd = JzvdMgr.getCurrentJzvd()
            // The player is left alone while it is full screen.
            if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {

                Jzvd.releaseAllVideos()
            }
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {
    }

}
