/*
 * Checks that a location provider is switched on once the location permission result arrives, and
 * only then reports to the wrapped two-flag callback. It is a function of (Boolean, Permission),
 * so it can be passed as a permission callback. A denial gives (false, false). If GPS or network
 * location is on, it gives (true, true). The location-off dialog's cancel button gives (true,
 * false). The settings button opens location settings and does not call back.
 */
package app.permission

import android.content.Context
import android.location.LocationManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.Permission

class LocationCheckCallback(val activity: FragmentActivity,
                            val callback: (granted: Boolean, checkLocationIsOpen: Boolean) -> Unit)
    : (Boolean, Permission) -> Unit{

    override fun invoke(granted: Boolean, permission: Permission) {
        if(granted) {
            val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // The dialog is shown only when both providers are off. Either provider on counts as
            // location enabled.
            if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                val builder= AlertDialog.Builder(activity)
                builder.setTitle("手机GPS关闭")
                builder.setMessage("手机定位未打开，无法为您提供定位服务，请先打开手机定位")
                builder.setNegativeButton("取消", LocationOffCancelListener(this))
                builder.setPositiveButton("去设置", SettingsClickListener(this))

                builder.create().show()

            } else {
                callback.invoke(true, true)
            }
        } else {
            callback.invoke(false, false)
        }
    }
}
