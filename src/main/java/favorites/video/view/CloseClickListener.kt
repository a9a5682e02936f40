/*
 * Closes the video activity whenever its view is clicked.
 */
package favorites.video.view

import android.view.View
import com.hikvision.security.support.favorites.video.VideoActivity

class CloseClickListener(val activity: VideoActivity): View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
