package com.appkit.security.support.ui

import android.view.View
import com.hikvision.security.support.ui.ComplainActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/** The title bar's back: as the back key, asks first while something is filled in. */
class BackClickListener(private val activity: ComplainActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (activity.hasContent()) {
            activity.showExitDialog()
        } else {
            activity.finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
