/*
 * Reads screen and status bar heights in pixels from the activity's resources.
 */
package app.ui

import android.app.Activity

fun Activity.getScreenHeight(): Int {
    return resources.displayMetrics.heightPixels
}

fun Activity.getStatusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier gives 0 when the dimen is absent, so the height is then 0.
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}
