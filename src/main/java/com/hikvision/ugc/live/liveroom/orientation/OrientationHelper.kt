package com.hikvision.ugc.live.liveroom.orientation

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Puts the page in the player's screen mode: 0 portrait, anything else landscape.
 */
object OrientationHelper {
    fun setOrientation(activity: Activity, screenType: Int) {
        activity.requestedOrientation = if (screenType == 0) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}
