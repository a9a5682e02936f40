/*
 * Closes the submit activity when the bound view is tapped, then reports the click to Sensors
 * analytics, passing the view even when it is null.
 */
package app.apply.submit

import android.view.View
import com.hikvision.security.support.b2b.apply.ApplySubmitV2Activity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FinishClickListener(private val activity: ApplySubmitV2Activity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
