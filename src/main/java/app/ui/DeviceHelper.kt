package app.ui

import android.app.Activity
import android.os.Build

object DeviceHelper {

    /**
     * True when the screen has a cutout at the top (known from API 28 once the window is attached).
     */
    fun hasNotch(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false
        }
        return activity.window.decorView.rootWindowInsets?.displayCutout != null
    }
}
