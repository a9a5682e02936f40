package app.common

import android.app.Activity
import android.os.Build
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Status bar colour, icon mode and height for activities.
 */
object StatusBarHelper {

    @JvmStatic
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * alpha is 0..255 and is laid over the colour as a black shade, 0 leaving the colour as is.
     */
    @JvmStatic
    fun setStatusBarColorWithAlpha(activity: Activity, color: Int, alpha: Int) {
        val a = 1 - alpha / 255f
        val shaded = Color.argb(
            255,
            (Color.red(color) * a + 0.5).toInt(),
            (Color.green(color) * a + 0.5).toInt(),
            (Color.blue(color) * a + 0.5).toInt()
        )
        setStatusBarColor(activity, shaded)
    }

    @JvmStatic
    fun setStatusBarColorCompat(activity: Activity, color: Int, alpha: Int) =
        setStatusBarColorWithAlpha(activity, color, alpha)

    /**
     * dark = true draws dark status bar icons (for a light bar).
     */
    @JvmStatic
    fun setStatusBarDarkMode(activity: Activity, dark: Boolean) {
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Draws the activity under a transparent status bar and pads root by the bar's height.
     */
    @JvmStatic
    fun setupStatusBar(activity: Activity, root: View?) {
        val window = activity.window
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        setStatusBarColor(activity, Color.TRANSPARENT)
        root?.setPadding(root.paddingLeft, root.paddingTop + getStatusBarHeight(), root.paddingRight, root.paddingBottom)
    }
}
