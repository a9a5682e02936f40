package favorites.video.view

import android.view.View
import com.hikvision.security.support.favorites.video.VideoActivity

class ShowDialogClickListener(private val activity: VideoActivity): View.OnClickListener {

    /**
     * Only shows the dialog; deleting is left to the dialog's own buttons.
     */
    override fun onClick(v: View) {
        activity.confirmDialog?.show()
    }
}
