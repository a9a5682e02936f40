/*
 * Click listener that calls toggleChecking on the activity's vm, then reports the click to the
 * analytics auto-track helper.
 */
package app.ugc.check

import android.view.View
import com.hikvision.ugc.collet.UGCColletListActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SelectAllClickListener(
        private val activity: UGCColletListActivity
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.vm.toggleChecking()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
