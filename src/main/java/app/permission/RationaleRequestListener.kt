/*
 * Retry button of the rationale dialog. It requests the same permissions again with the same
 * callback, which builds a new result handler, so the dialog cycle can repeat.
 */
package app.permission

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RationaleRequestListener(private val handler: PermissionResultHandler) : DialogInterface.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(di: DialogInterface?, i: Int) {
        handler.messages.requestPermissions(
            handler.activity, *handler.permissions, btnCallback = handler.callback)
        SensorsDataAutoTrackHelper.trackDialog(di, i)
    }
}
