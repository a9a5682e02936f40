package app.web.bridge

import app.permission.result.Permission
import app.support.nav.Navigator

class CameraPermissionCallback(
        private val owner:CameraPermissionRunnable
) : (Boolean, Permission) -> Unit{
    override fun invoke(granted: Boolean, permission: Permission) {
        if (granted){
            Navigator.openScanForResult(owner.owner.activity, 2)
        }

    }

}
