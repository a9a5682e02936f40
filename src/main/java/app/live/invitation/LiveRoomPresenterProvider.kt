package app.live.invitation

import app.dialog.ConfirmCallback
import com.hikvision.ugc.live.liveroom.LiveRoomActivity

/**
 * Gives the activity's presenter as the ConfirmCallback used by the dialog listeners.
 */
class LiveRoomPresenterProvider(private val activity: LiveRoomActivity) : Function0<ConfirmCallback> {
    override fun invoke(): ConfirmCallback {
        return activity.createPasswordDialog()
    }

}
