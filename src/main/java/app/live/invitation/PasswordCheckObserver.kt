/*
 * Handles the result of a live room password check. A Success with true grants permission, keeps
 * the room alive, loads the user's status, removes the image and binds the stream URL. A Success
 * with any other value, or an Error, removes the image, closes the password dialog and shows a
 * wrong-password toast. Other Resource states are ignored.
 */
package app.live.invitation

import androidx.lifecycle.Observer
import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.ugc.live.liveroom.LiveRoomActivity

class PasswordCheckObserver(private val activity: LiveRoomActivity) : Observer<Resource<Boolean>> {

    override fun onChanged(resource: Resource<Boolean>) {
        if (resource is Resource.Success) {
            if (resource.data == true) {
                activity.isHavePermission = true
                keepRoomAlive(activity.vm, activity.liveId)
                activity.vm.loadUserStatus(activity.liveId)
                activity.removeImage()
                activity.bindLiveUrl()
            } else {
                activity.removeImage()
                activity.checkPasswordDialog.dismiss()
                ToastUtils.show("房间密码不正确")
            }
        } else if (resource is Resource.Error) {
            activity.removeImage()
            activity.checkPasswordDialog.dismiss()
            ToastUtils.show("房间密码不正确")
        }
    }
}
