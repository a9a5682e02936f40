/*
 * Closes the match-list activity when the bound view is clicked, then reports the click to
 * analytics.
 */
package app.matchlist.product

import android.view.View
import com.hikvision.matchlist.current.list.CurrentMatchListActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CloseClickListener(private val activity: CurrentMatchListActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        activity.finish()
        // finish() only asks for the activity to close and returns, so this tracking call still
        // runs.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
