/*
 * Sets status bar and system UI appearance on a window, branching on API level because light
 * status bar icons exist only from API 23 and window bar colors from API 21. The visibility
 * setters assign the whole flag set rather than adding to it. Calling them after
 * makeStatusBarTransparent or hideSystemUi therefore drops flags set earlier, except that the
 * light-bar helpers keep layout-fullscreen when present. The status bar height is resolved once,
 * cached, and used by applyStatusBarPadding.
 */
package app.ui

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.common.StatusBarHelper

object StatusBarUtils {
    /**
     * 0 means not yet resolved; the statusBarHeight getter fills it.
     */
    private var cachedStatusBarHeight = 0

    /**
     * Used as the bar color before API 23, where light icons cannot be requested.
     */
    private val TRANSPARENT_COLOR = Color.parseColor("#33000000")

    fun setStatusBarColor(window: Window, color: Int) {
        window.statusBarColor = color
    }

    fun makeStatusBarTransparent(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Translucent flags override statusBarColor, and the bar color is drawn only once the
            // system-bar-backgrounds flag is added.
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
            // Lets content draw under the status bar while keeping the insets stable.
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    fun setLightStatusBar(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = TRANSPARENT_COLOR
        }
    }

    fun clearLightStatusBar(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0) {
                // Assigning without LIGHT_STATUS_BAR is what removes the light setting.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    fun hideSystemUi(window: Window) {
        // Immersive sticky means a swipe shows the bars briefly, after which they hide again
        // without these flags being cleared.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    fun applyStatusBarPadding(view: View) {
        // Replaces all four paddings, so left, right and bottom become 0.
        view.setPadding(0, statusBarHeight, 0, 0)
    }

    val statusBarHeight: Int
        get() {
            // The helper is tried only while the cache is 0; an exception is printed and left to
            // the fallback.
            if (cachedStatusBarHeight == 0) {
                try {
                    cachedStatusBarHeight = StatusBarHelper.getStatusBarHeight()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Fallback when the height could not be determined
            if (cachedStatusBarHeight == 0) {
                // Because the fallback is stored in the cache, StatusBarHelper is not asked again
                // afterwards.
                cachedStatusBarHeight = 66
            }

            return cachedStatusBarHeight
        }
}
