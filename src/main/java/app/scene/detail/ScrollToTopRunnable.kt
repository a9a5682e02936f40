/*
 * Jumps the detail list to adapter position 2, then posts the activity's tabScrollRunnable on
 * rlContainer. Even with a 0 ms delay it runs in a later main-loop message, after this run
 * returns.
 */
package app.scene.detail

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R
import com.hikvision.security.support.velvavo.scenedetail.SceneDetailActivity

internal class ScrollToTopRunnable(val activity: SceneDetailActivity) : Runnable {

    override fun run() {
        activity.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(2)
        activity.findViewById<RelativeLayout>(R.id.rlContainer)
            .postDelayed(activity.tabScrollRunnable, 0)
    }

}
