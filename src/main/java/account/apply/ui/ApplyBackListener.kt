/*
 * Handles taps on the apply screen's back control. On step 1 it moves the activity back to step 0
 * and asks it to refresh its steps; on any other step it finishes the activity. Each tap is then
 * reported to the analytics helper.
 */
package account.apply.ui

import android.view.View

import com.hikvision.account.apply.B2bApplyActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ApplyBackListener(private val activity: B2bApplyActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // step 1 goes back to step 0 instead of closing the screen
        if (activity.getCurrentStep() == 1) {
            activity.setCurrentStep(0)
            activity.refreshStepsOf()
        } else {
            activity.finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
