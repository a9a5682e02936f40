/*
 * Camera permission result callback; on grant it opens the scanner for a result, passing 2, and a
 * denial does nothing.
 */
package app.web.bridge

import com.tbruyelle.rxpermissions2.Permission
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
