/*
 * Dialog button handler that opens this app's page in the system app settings, using the activity
 * held by the permission handler, and then reports the click to the analytics helper.
 */
package app.permission

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DeniedSettingsListener(private val handler: PermissionResultHandler) : DialogInterface.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(di: DialogInterface?, i: Int) {
        // Permanently denied permissions can only be granted from the app's system settings page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", handler.activity.packageName, null))
        // Launches from the handler's activity, so that activity must still be running when the
        // button is pressed.
        handler.activity.startActivity(intent)
        SensorsDataAutoTrackHelper.trackDialog(di, i)
    }
}
