/*
 * A dialog click listener that opens the system details settings page for this app from the top
 * activity, using request code 16, and then reports the click to analytics.
 */
package app.bridge

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.activity.ActivityStack
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

object OpenAppSettingsListener : DialogInterface.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package name is read from the top activity, so the page shown is the running app's
        // own.
        val uri: Uri = Uri.fromParts("package", ActivityStack.getInstance().getTopActivity().packageName, null)
        intent.data = uri
        ActivityStack.getInstance().getTopActivity().startActivityForResult(
            intent,
            16
        )
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

}
