/*
 * Cancel handler for the location-off dialog. It reports (true, false), meaning permission granted
 * but location still off, and then reports the click to the auto-track helper.
 */
package app.permission

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class LocationOffCancelListener(private val locationCheck: LocationCheckCallback)
    : DialogInterface.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(di: DialogInterface?, i: Int) {
        locationCheck.callback.invoke(true, false)
        SensorsDataAutoTrackHelper.trackDialog(di, i)
    }
}
