package app.ui

import android.content.res.Resources

/**
 * Screen size in pixels from the system display metrics, for callers without an Activity.
 */
object ScreenUtils2 {

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
