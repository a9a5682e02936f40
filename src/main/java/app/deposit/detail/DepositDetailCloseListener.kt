/*
 * Closes the deposit detail screen on click, then reports the click to the analytics auto-tracker
 * afterwards.
 */
package app.deposit.detail

import android.view.View
import com.hikvision.security.support.deposit.depositdetail.DepositDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DepositDetailCloseListener(private val activity: DepositDetailActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
