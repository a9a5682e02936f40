/*
 * Click listener that finishes the UGCColletListActivity it was given, then reports the click to
 * the analytics auto-track helper.
 */
package app.ugc.check

import android.view.View
import com.hikvision.ugc.collet.UGCColletListActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class BackClickListener(
        private val activity: UGCColletListActivity
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
