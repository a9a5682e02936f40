package app.live.invitation

import app.dialog.EditTextDialog
import com.hikvision.ugc.live.liveroom.LiveRoomActivity

/**
 * Gives the activity's room password dialog (an EditTextDialog).
 */
class PasswordDialogProvider(private val activity: LiveRoomActivity) : Function0<EditTextDialog> {
    override fun invoke(): EditTextDialog {
        return activity.createPasswordDialog()
    }

}
