/*
 * Closes the trade record detail screen on click: finish is called on the activity first, then the
 * click is reported to the Sensors Data auto-track helper.
 */
package order.trade.ui

import android.view.View
import com.hikvision.b2b.order.record.TradeRecordDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DetailCloseListener(private val activity: TradeRecordDetailActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
