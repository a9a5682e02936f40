package com.hikvision.ugc.post

import app.ui.callbacks.toast.ToastUtils
import com.tbruyelle.rxpermissions2.Permission

/**
 * Camera and storage answered: a grant opens the add-media sheet (one sheet however many grants),
 * a refusal says what is needed.
 */
class PermissionsGrantedCallback(private val activity: PostActivity) : (Boolean, Permission) -> Unit {
    override fun invoke(granted: Boolean, permission: Permission) {
        if (granted) {
            activity.featureDialog.show()
        } else {
            ToastUtils.show("请开启摄像头和存储权限")
        }
    }
}
