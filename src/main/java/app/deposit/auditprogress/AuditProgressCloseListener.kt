/*
 * Closes the audit progress screen when the bound view is clicked, then reports the click to the
 * analytics auto-tracker once finish() has returned.
 */
package app.deposit.auditprogress

import android.view.View
import com.hikvision.security.support.deposit.auditprogress.AuditProgressActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class AuditProgressCloseListener(private val activity: AuditProgressActivity) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
