/*
 * Click listener that finishes the web activity, then reports the click to the analytics
 * auto-track helper, as its instrumentation annotation requires.
 */
package app.web.bridge

import android.view.View
import com.hikvision.security.support.webview.HikWebActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CloseClickListener(
        val activity:HikWebActivity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
