/*
 * Handles the action button on a deposit record row by opening a refund application screen chosen
 * by the record's operateStatus. Status 1 opens it by order id and status 3 by refund id; any
 * other status only tracks the click.
 */
package app.deposit.record

import android.text.TextUtils
import android.view.View
import app.deposit.DepositNavigator
import com.hikvision.security.support.bean.DepositRecord
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DepositRecordActionClickListener(
    private val adapter: DepositRecordAdapter,
    private val record: DepositRecord
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (record.operateStatus) {
            1 -> {
                // A null or empty id skips navigation, which keeps the !! below from throwing.
                if (!TextUtils.isEmpty(record.orderId)) {
                    DepositNavigator.openRefundApplicationForOrder(adapter.itemContext, record.orderId!!)
                }
            }
            3 -> {
                if (!TextUtils.isEmpty(record.refundId)) {
                    DepositNavigator.openRefundApplication(adapter.itemContext, record.refundId!!)
                }
            }
        }
        // Tracking runs on every branch, including when nothing was opened.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
