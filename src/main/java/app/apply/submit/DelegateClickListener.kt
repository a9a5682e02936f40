/*
 * Stateless singleton click listener that opens the main page through Navigator, then reports the
 * click for analytics tracking.
 */
package app.apply.submit

import android.view.View
import app.support.nav.Navigator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal object DelegateClickListener : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
    Navigator.openMainPage()
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }
}
