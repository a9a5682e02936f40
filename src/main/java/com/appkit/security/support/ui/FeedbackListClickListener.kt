/*
 * Click handler that starts the feedback record page on top of the complaint page, which stays
 * open underneath, and then reports the click to the analytics helper.
 */
package com.appkit.security.support.ui

import android.content.Intent
import android.view.View
import com.hikvision.security.support.mvvm.activity.FeedbackRecordActivityV2
import com.hikvision.security.support.ui.ComplainActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/** Opens the list of the user's earlier feedback. */
class FeedbackListClickListener(private val activity: ComplainActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // An explicit intent with no extras, so the record page gets nothing from this screen.
        activity.startActivity(Intent(activity, FeedbackRecordActivityV2::class.java))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
