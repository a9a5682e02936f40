/*
 * Click handler for the submit button. It hands all the work to the page's submitFeedback and then
 * reports the click to the analytics helper.
 */
package com.appkit.security.support.ui

import android.view.View
import com.hikvision.security.support.ui.ComplainActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SubmitClickListener(private val activity: ComplainActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.submitFeedback()
        // Tracked only after submitFeedback returns.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
