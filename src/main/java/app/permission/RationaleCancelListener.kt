/*
 * Cancel handler for the rationale dialog. It reports the refusal as (false, permission) to the
 * handler's callback, if there is one, and then reports the click to the auto-track helper.
 */
package app.permission

import android.content.DialogInterface
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tbruyelle.rxpermissions2.Permission

class RationaleCancelListener(val handler: PermissionResultHandler,
                              val permission: Permission) : DialogInterface.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(di: DialogInterface?, i: Int) {
        handler.callback?.invoke(false, permission)
        SensorsDataAutoTrackHelper.trackDialog(di, i)
    }
}
