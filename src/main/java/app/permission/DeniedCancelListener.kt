/*
 * Cancel handler for the dialog shown after a permission is denied with no rationale. It reports
 * the denial as (false, permission) to the handler's callback, if there is one, and then reports
 * the click to the SensorsData auto-track helper.
 */
package app.permission

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tbruyelle.rxpermissions2.Permission

class DeniedCancelListener(private val handler: PermissionResultHandler,
                           private val permission: Permission) : DialogInterface.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(di: DialogInterface?, i: Int) {
        handler.callback?.invoke(false, permission)
        SensorsDataAutoTrackHelper.trackDialog(di, i)
    }
}
