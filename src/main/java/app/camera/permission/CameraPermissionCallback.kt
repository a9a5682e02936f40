/*
 * Handles the camera permission result: when it is denied, shows a toast and finishes the camera
 * activity; when granted, does nothing.
 */
package app.camera.permission

import com.tbruyelle.rxpermissions2.Permission
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.ugc.camera.CameraActivity

/**
 *    function: 未获得相机权限时提示并关闭页面
 */
class CameraPermissionCallback(val activity: CameraActivity) : (Boolean, Permission) -> Unit {

    override fun invoke(granted: Boolean, permission: Permission) {
        if (!granted) {
            ToastUtils.show("无权限")
            activity.finish()
        }
    }
}
