/*
 * Click handler for the sign-in icon that opens the Flutter page "personal_integral_page" with no
 * parameters and then reports the click to Sensors Data.
 */
package app.home.found

import android.view.View
import app.flutter.openFlutterPageWithMap
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

object PersonalIntegralClickListener : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        openFlutterPageWithMap(
            "personal_integral_page", HashMap<String, Any>()
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
