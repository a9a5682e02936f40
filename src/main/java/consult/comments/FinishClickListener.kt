/*
 * Closes the comments activity on click and then reports the click to the analytics auto-track
 * helper.
 */
package consult.comments

import android.view.View
import com.hikvision.security.support.consult.comments.ConsultCommentsActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FinishClickListener(private val activity: ConsultCommentsActivity) : View.OnClickListener  {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
