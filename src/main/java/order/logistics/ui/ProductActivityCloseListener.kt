/*
 * Click handler that finishes the held product-list activity, closing that screen, and then
 * reports the click to the analytics helper.
 */
package order.logistics.ui

import android.view.View
import com.hikvision.b2b.order.logistics.TracesLogisticsProductActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ProductActivityCloseListener(
    private val activity: TracesLogisticsProductActivity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
