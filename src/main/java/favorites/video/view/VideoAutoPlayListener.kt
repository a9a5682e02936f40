package favorites.video.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZMediaManager
import cn.jzvd.Jzvd
import com.hikvision.aop.R
import com.hikvision.security.support.widget.HikJzvdStd

class VideoAutoPlayListener: RecyclerView.OnChildAttachStateChangeListener {

    // Releases the player when the item showing the current video goes away
    override fun onChildViewDetachedFromWindow(view: View) {
        val vd = view.findViewById<HikJzvdStd>(R.id.item_video)
        // Only acts when this item's player holds the data source that is playing now.
        if (vd != null && vd.z.a(JZMediaManager.b())) {

            val currentJzvd = c.a.s_2.b()
            // The player is left alone when its state is 2.
            if (currentJzvd != null && currentJzvd.n != 2) {

                Jzvd.A()
            }
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {
    }

}
