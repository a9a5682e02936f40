package favorites.video.view

import android.view.View
import com.hikvision.security.support.favorites.video.VideoActivity

class DeleteClickListener(val activity: VideoActivity): View.OnClickListener {

    override fun onClick(v: View) {
        // The dialog is shown and deleteSelected runs right away, without waiting for the user to
        // answer.
        activity.confirmDialog?.show()
        activity.deleteChecked()
    }
}
