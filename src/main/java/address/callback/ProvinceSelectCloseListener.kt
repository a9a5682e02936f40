/*
 * Closes the province screen when its close view is tapped, setting no result here. It then
 * reports the click to the Sensors Data tracker.
 */
package address.callback

import android.view.View
import com.dalsabex.address.add.merchant.ProvinceSelectActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ProvinceSelectCloseListener(private val activity: ProvinceSelectActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
