package favorites.video.view

import android.view.View
import com.hikvision.security.support.favorites.video.VideoActivity

class DeleteClickListener(val activity: VideoActivity): View.OnClickListener {

    override fun onClick(v: View) {
        // The user confirmed: the dialog closes and the checked videos are deleted.
        activity.confirmDialog?.dismiss()
        activity.deleteChecked()
    }
}
