/*
 * Forwards a row click to the adapter's itemClick callback with the record captured when the row
 * was bound, then reports the click to the Sensors Data auto-track helper.
 */
package order.trade.ui

import android.view.View
import com.hikvision.b2b.order.bean.PayRecordsBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RecordClickListener(
    private val adapter: TradeRecordAdapter,
    private val record: PayRecordsBean,
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        adapter.itemClick(this.record)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
