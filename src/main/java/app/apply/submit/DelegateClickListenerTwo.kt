/*
 * Stateless singleton that does the same as DelegateClickListener: opens the main page through
 * Navigator, then reports the click for tracking.
 */
package app.apply.submit

import android.view.View
import app.support.nav.Navigator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal object DelegateClickListenerTwo : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
    Navigator.openMainPage()
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }
}
