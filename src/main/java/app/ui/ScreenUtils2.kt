package app.ui

import android.content.res.Resources

/**
 * Screen size in pixels from the system display metrics; needs no context.
 */
object ScreenUtils2 {

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()
}
