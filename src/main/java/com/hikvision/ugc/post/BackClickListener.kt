/*
 * Header back button of the post editor: a click runs the activity's back handling, then reports
 * the click to the analytics helper.
 */
package com.hikvision.ugc.post

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class BackClickListener(private val activity: PostActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        activity.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
