/*
 * Closes the trade record list screen on click: the activity is finished first, then the click is
 * reported to the Sensors Data auto-track helper.
 */
package order.trade.ui

import android.view.View
import com.hikvision.b2b.order.record.TradeRecordListActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ListCloseListener(private val activity: TradeRecordListActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
