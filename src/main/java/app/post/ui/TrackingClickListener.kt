/*
 * Shared click handler that sends any tapped view to SMS login, then reports that click to the
 * Sensors Data analytics tracker.
 */
package app.post.ui

import android.view.View
import app.auth.LoginRouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal object TrackingClickListener : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        LoginRouter.openSmsLogin()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
