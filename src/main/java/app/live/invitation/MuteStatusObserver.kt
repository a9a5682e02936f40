/*
 * Applies mute changes from the live room's status events to the loaded live detail and tells the
 * user about them. Events are ignored until liveDetail is set, and only those with no userId or
 * the signed-in account's id apply. canSendMessage 0 and 1 write userMutedStatus, while 2 and 3
 * write roomMutedStatus. Each toast depends on the values stored before the write, and
 * refreshInteractionState runs after every event that passes these checks.
 */
package app.live.invitation

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.account.AccountManager
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.ugc.bean.LiveRoomUserStatusChangeEvent
import com.hikvision.ugc.live.liveroom.LiveRoomActivity

class MuteStatusObserver(private val activity: LiveRoomActivity) : Observer<LiveRoomUserStatusChangeEvent> {

    override fun onChanged(event: LiveRoomUserStatusChangeEvent) {
        activity.liveDetail?.let {
            // A null userId is treated as applying to the current user.
            if (event.userId == null || TextUtils.equals(event.userId, AccountManager.getAccountNo())) {
                when (event.canSendMessage) {
                    0 -> {
                        if (activity.liveDetail?.userMutedStatus != 0) {
                            ToastUtils.show("您已被管理员禁言")
                        }
                        activity.liveDetail?.userMutedStatus = 0
                    }
                    1 -> {
                        // Example: with userMutedStatus 0 and roomMutedStatus 1 the toast shows;
                        // with roomMutedStatus 0 the user status still becomes 1, but no toast
                        // appears.
                        if (activity.liveDetail?.userMutedStatus == 0
                                && activity.liveDetail?.roomMutedStatus != 0) {
                            ToastUtils.show("您已被解除禁言")
                        }
                        activity.liveDetail?.userMutedStatus = 1
                    }
                    2 -> {
                        if (activity.liveDetail?.roomMutedStatus != 0
                                && activity.liveDetail?.userMutedStatus == 1) {
                            ToastUtils.show("管理员开启全员禁言")
                        }
                        activity.liveDetail?.roomMutedStatus = 0
                    }
                    3 -> {
                        if (activity.liveDetail?.roomMutedStatus == 0
                                &&activity.liveDetail?.userMutedStatus == 1) {
                            ToastUtils.show("管理员解除全员禁言")
                        }
                        activity.liveDetail?.roomMutedStatus = 1
                    }
                }
                // Runs for any canSendMessage value inside this branch, including values outside 0
                // to 3, which change no stored status.
                activity.refreshInteractionState()
            }
        }
    }
}
