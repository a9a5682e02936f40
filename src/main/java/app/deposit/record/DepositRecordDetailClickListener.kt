/*
 * Opens the deposit detail screen for the tapped record's order and records the click for
 * analytics.
 */
package app.deposit.record

import android.text.TextUtils
import android.view.View
import app.deposit.DepositNavigator
import com.hikvision.security.support.bean.DepositRecord
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DepositRecordDetailClickListener(private val record: DepositRecord) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A null or empty orderId skips navigation, so the !! below cannot throw. The click is
        // tracked either way.
        if (!TextUtils.isEmpty(record.orderId)) {
            DepositNavigator.openDepositDetail(orderId = record.orderId!!)
        }
        //埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
