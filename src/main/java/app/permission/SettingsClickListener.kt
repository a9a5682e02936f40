/*
 * Opens the system location-source settings from the location-off dialog using request code 4, so
 * any result comes back through the activity's onActivityResult. It does not call the location
 * callback itself.
 */
package app.permission

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SettingsClickListener(private val locationCheck: LocationCheckCallback)
    : DialogInterface.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(di: DialogInterface?, i: Int) {
        locationCheck.activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            4)
        SensorsDataAutoTrackHelper.trackDialog(di, i)
    }
}
