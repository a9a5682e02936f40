/*
 * Forwards a click to the detail activity's share action, then records the click for analytics.
 */
package app.brisarel.detail

import android.view.View
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ActionClickListener(private val activity: BrisaRelDetailActivity) :
    View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.shareTask()
        // Runs after shareTask returns; the clicked view may be null.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
