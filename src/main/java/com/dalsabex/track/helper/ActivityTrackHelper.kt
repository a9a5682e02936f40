package com.dalsabex.track.helper

import android.app.Activity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/**
 * Reports a page view of the given screen to the analytics SDK.
 */
object ActivityTrackHelper {

    @JvmStatic
    fun track(activity: Activity) {
        SensorsDataAPI.sharedInstance().trackViewScreen(activity)
    }
}
