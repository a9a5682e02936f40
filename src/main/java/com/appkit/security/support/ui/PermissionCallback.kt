package com.appkit.security.support.ui

import com.hikvision.security.support.ui.ComplainActivity
import com.tbruyelle.rxpermissions2.Permission

/** Camera and storage granted: the add-picture sheet opens (once for the two answers). */
class PermissionCallback(private val activity: ComplainActivity) : (Boolean, Permission) -> Unit {
    override fun invoke(granted: Boolean, permission: Permission) {
        if (granted && !activity.featureDialog.isShowing) {
            activity.featureDialog.show()
        }
    }
}
