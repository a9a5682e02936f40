/*
 * Asks for coarse location permission for the web activity; the answer goes to a
 * LocationPermissionCallback, which reports it to the page.
 */
package app.web.bridge

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import app.permission.PermissionMessages

class LocationPermissionRunnable(
        val owner: JsActionHandler
) : Runnable{
    override fun run() {
        PermissionMessages.getInstance().requestPermissions(
                owner.activity, *arrayOf(ACCESS_COARSE_LOCATION),
                btnCallback = LocationPermissionCallback(this)
        )

    }

}
