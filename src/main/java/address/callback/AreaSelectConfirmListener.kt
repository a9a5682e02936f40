/*
 * Returns the chosen area and its city to the calling screen with RESULT_OK and closes the area
 * screen. The area goes under region_area and the city under region_city.
 */
package address.callback

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dalsabex.address.add.merchant.AreaSelectActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class AreaSelectConfirmListener(private val activity: AreaSelectActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A negative selectedIndex means no area has been picked, so the screen stays open. The
        // click is still tracked.
        if (activity.selectedIndex >= 0) {
            val intent = Intent()
            intent.putExtra("region_area", activity.selectedRegion)
            intent.putExtra("region_city", activity.mRegionBean)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
