/*
 * Jumps the detail list back to its first row, then posts the activity's recommendScrollRunnable
 * on the rlContainer view to run 200 ms later.
 */
package app.scene.detail

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R
import com.hikvision.security.support.velvavo.scenedetail.SceneDetailActivity

internal class ScrollResetRunnable(
    private val activity: SceneDetailActivity
) : Runnable {

    override fun run() {
        activity.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        activity.findViewById<RelativeLayout>(R.id.rlContainer)
            .postDelayed(activity.recommendScrollRunnable, 200)
    }

}
