/*
 * Reacts to the outcome of a permission request. When permission is granted, it records a tracking
 * event for the activity and then shows the feature dialog. Otherwise it shows a toast asking the
 * user to enable camera and storage access.
 */
package app.answer

import app.ui.callbacks.toast.ToastUtils
import app.track.ActivityTrackHelper
import com.tbruyelle.rxpermissions2.Permission
import com.hikvision.ugc.answer.AnswerActivity

class PermissionResultHandler(
    private val activity: AnswerActivity,
) : Function2<Boolean, Permission, Unit> {
    override fun invoke(granted: Boolean, permission: Permission) {
        if (granted) {
            ActivityTrackHelper.track(activity)
            AnswerActivity.callGetFeatureDialog(activity).show()
        } else {
            ToastUtils.show("请开启摄像头和存储权限")
        }
    }
}
