package app.live.invitation

import app.dialog.ConfirmCallback
import com.hikvision.ugc.live.liveroom.LiveRoomActivity

/**
 * Gives the activity's room password dialog (a ConfirmCallback).
 */
class PasswordDialogProvider(private val activity: LiveRoomActivity) : Function0<ConfirmCallback> {
    override fun invoke(): ConfirmCallback {
        return activity.createPasswordDialog()
    }

}
