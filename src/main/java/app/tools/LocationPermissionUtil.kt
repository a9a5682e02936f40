package app.tools

import android.app.Activity

/**
 * Location permission check for the map screens: true when granted, otherwise asks for them.
 */
object LocationPermissionUtil {

    const val REQUEST_CODE = PermissionUtil.requestCode

    @JvmStatic
    fun checkPermissions(activity: Activity, requestCode: Int, permissions: Array<String>): Boolean {
        if (PermissionUtil.hasPermission(activity, *permissions)) return true
        PermissionUtil.requestPermissions(activity, requestCode, permissions)
        return false
    }
}
