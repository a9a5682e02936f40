/*
 * Click handler that closes the held logistics traces activity by calling finish, then reports the
 * click to the analytics helper.
 */
package order.logistics.ui

import android.view.View
import com.hikvision.b2b.order.logistics.TracesLogisticsActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FinishActivityClickListener(
    private val activity: TracesLogisticsActivity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
