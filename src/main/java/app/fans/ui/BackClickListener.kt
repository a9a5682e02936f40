/*
 * Closes the fans list screen when the bound view is clicked, then reports that click to the
 * analytics auto-track helper.
 */
package app.fans.ui

import android.view.View
import com.hikvision.ugc.userprofile.fans.FansListActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class BackClickListener(
    private val activity: FansListActivity
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        // finish() only schedules the close, so this tracking call still runs.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
