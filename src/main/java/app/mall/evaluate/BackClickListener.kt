/*
 * Closes the evaluation screen on a back click, then reports the click to the analytics auto-track
 * helper.
 */
package app.mall.evaluate

import android.view.View
import com.hikvision.security.support.mall.evaluate.EvaluateActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class BackClickListener(private val activity: EvaluateActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
