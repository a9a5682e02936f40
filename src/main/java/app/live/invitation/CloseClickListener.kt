/*
 * Closes the room on any click: it dismisses the given dialog first, then finishes the live room
 * activity, ignoring which view was clicked.
 */
package app.live.invitation

import android.view.View
import app.dialog.EditTextDialog
import com.hikvision.ugc.live.liveroom.LiveRoomActivity

class CloseClickListener(
    private val activity: LiveRoomActivity,
    private val dialog: EditTextDialog
) : View.OnClickListener {



    override fun onClick(v: View?) {
        dialog.dismiss()
        activity.finish()
    }

}
