/*
 * Requests the camera permission for the web activity and hands the outcome to a
 * CameraPermissionCallback that refers back to this runnable.
 */
package app.web.bridge

import android.Manifest.permission.CAMERA
import app.permission.PermissionMessages

class CameraPermissionRunnable(
        val owner:JsActionHandler
) : Runnable{
    override fun run() {
        PermissionMessages.getInstance().requestPermissions(
                owner.activity, *arrayOf(CAMERA),
                btnCallback = CameraPermissionCallback(this))
    }

}
