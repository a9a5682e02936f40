/*
 * Closes the deposit record list screen on click, then reports the click to the analytics
 * auto-tracker.
 */
package app.deposit.record

import android.view.View
import com.hikvision.security.support.deposit.depositrecord.DepositRecordActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DepositRecordCloseListener(private val activity: DepositRecordActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
