/*
 * Click listener that closes the given recently-used-services activity and then passes the click
 * to the analytics auto-track helper.
 */
package app.recentservice.ui

import android.view.View
import com.hikvision.b2b.servicemanage.recently.RecentlyServiceActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FinishClickListener(private val activity: RecentlyServiceActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
