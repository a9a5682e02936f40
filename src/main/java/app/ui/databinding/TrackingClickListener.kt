/*
 * A single shared click listener, reachable only through instance, whose one action is reporting
 * the clicked view to the analytics auto-track helper.
 */
package app.ui.databinding

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TrackingClickListener private constructor() : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    companion object {
        val instance = TrackingClickListener();
    }
}
