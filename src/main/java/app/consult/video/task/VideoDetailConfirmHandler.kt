/*
 * Receives the result of a runtime permission request. Only when the permission was granted does
 * it continue through the activity's onPermissionGranted; a denial is ignored without any message.
 */
package app.consult.video.task

import com.tbruyelle.rxpermissions2.Permission
import com.hikvision.security.support.consult.videodetail.ConsultVideoDetailActivity

class VideoDetailConfirmHandler constructor(private val activity: ConsultVideoDetailActivity) : Function2<Boolean, Permission, Unit> {
    override fun invoke(granted: Boolean, p: Permission) {
        if (granted) {
            ConsultVideoDetailActivity.onPermissionGranted(activity)
        }
    }

}
