/*
 * Makes the rlContainer view visible and sets recommendVisible, the flag SceneScrollListener
 * checks before it shows and updates the tab indicator.
 */
package app.scene.detail

import android.view.View
import android.widget.RelativeLayout
import com.hikvision.security.support.R
import com.hikvision.security.support.velvavo.scenedetail.SceneDetailActivity

class ShowContainerRunnable(private val activity: SceneDetailActivity) : Runnable {

    override fun run() {
        val descContainer = activity.findViewById<RelativeLayout>(R.id.rlContainer)
        descContainer.visibility = View.VISIBLE
        activity.recommendVisible = true
    }

}
