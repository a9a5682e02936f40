/*
 * Reads the notShowAddress preference, defaulting to false, only when the given activity is the
 * B2B home screen.
 */
package app.b2b.home

import android.app.Activity
import app.cache.PrefsHelper
import com.hikvision.hikhome.main.HomeB2BActivity

object HomeAddressGuard {
    fun checkShowAddress(activity: Activity, callback: (() -> Unit)?) {
        if (activity is HomeB2BActivity) {
            PrefsHelper.getBoolean("notShowAddress", false)
        }
    }
}
