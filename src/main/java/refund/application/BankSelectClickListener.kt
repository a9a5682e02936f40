/*
 * Opens the bank chooser screen for a result when the bank row is tapped, then reports the click
 * to analytics.
 */
package refund.application

import android.content.Intent
import android.view.View
import com.hikvision.security.support.deposit.refund.RefundApplicationActivity
import com.hikvision.security.support.deposit.refundbank.RefundBankActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/*
 * 功能：银行选择
 */
class BankSelectClickListener(val activity: RefundApplicationActivity) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val intent = Intent(activity, RefundBankActivity::class.java)
        // 3：选择银行的请求码
        activity.startActivityForResult(intent, 3)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
