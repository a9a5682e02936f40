package favorites.video.view

import android.view.View
import com.hikvision.security.support.favorites.video.VideoActivity

class ShowDialogClickListener(private val activity: VideoActivity): View.OnClickListener {

    /**
     * The cancel button of the delete dialog: closes it and deletes nothing.
     */
    override fun onClick(v: View) {
        activity.confirmDialog?.dismiss()
    }
}
