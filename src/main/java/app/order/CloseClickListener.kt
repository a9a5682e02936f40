/*
 * Closes the order list screen when the view is clicked, then reports the click to the Sensors
 * Data auto-tracking helper.
 */
package app.order

import android.view.View
import com.hikvision.security.support.mall.orderlist.OrderListActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CloseClickListener(val activity: OrderListActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
