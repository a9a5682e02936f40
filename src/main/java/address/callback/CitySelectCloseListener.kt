/*
 * Closes the city screen when its close view is tapped, setting no result here. It then reports
 * the click to the Sensors Data tracker.
 */
package address.callback

import android.view.View
import com.dalsabex.address.add.merchant.CitySelectActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CitySelectCloseListener(private val activity: CitySelectActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
