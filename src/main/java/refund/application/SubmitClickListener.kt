/*
 * Starts a refund submission on the activity when the submit button is tapped, then reports the
 * click to analytics.
 */
package refund.application

import android.view.View
import com.hikvision.security.support.deposit.refund.RefundApplicationActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/*
 * 功能：退款申请提交
 */
class SubmitClickListener(val activity: RefundApplicationActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.submitRefund()
        // Tracked after the submit call returns.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
