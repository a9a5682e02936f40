/*
 * Closes the refund application screen on a back tap, then reports the click to Sensors Data
 * analytics.
 */
package refund.application

import android.view.View
import com.hikvision.security.support.deposit.refund.RefundApplicationActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/*
 * 功能：返回按钮监听
 */
class BackClickListener(val activity: RefundApplicationActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        // Tracking follows finish(), so it runs while the screen closes.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
