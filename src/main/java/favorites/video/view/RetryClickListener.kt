/*
 * Calls the video activity's switchManageMode each time its view is clicked.
 */
package favorites.video.view

import android.view.View
import com.hikvision.security.support.favorites.video.VideoActivity

class RetryClickListener(val activity: VideoActivity): View.OnClickListener {

    override fun onClick(v: View) {
        activity.switchManageMode()
    }
}
