/*
 * Applies ImmersionBar status and navigation bar settings to a given activity. Each function
 * builds a fresh configuration from ImmersionBar.with and commits it with init. The variants
 * differ in whether the bars are shown or the status bar is hidden, and whether a layout view
 * stands in for the status bar; each logs under its own tag first.
 */
package app.live.invitation

import android.app.Activity
import com.hikvision.ugc.R
import com.orhanobut.logger.Logger
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

internal object ImmersionBarUtils {
    /**
     * 显示statusBar
     */
    fun showStatusBarOnImmersion(activity: Activity){
        Logger.t("ImmersionBarUtils3").d("showStatusBarOnImmersionBar")
        // Makes the status bar transparent, yet tints it white at 0.2 alpha with dark icons, and
        // registers the shared listener that logs each bar change.
        ImmersionBar.with(activity)
            .transparentStatusBar()
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarAlpha(0.2f)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .hideBar(BarHide.FLAG_SHOW_BAR)//显示状态栏和导航栏
            .setOnBarListener(ImmersionBarChangeListener)
            .init()
    }

    /**
     * 显示statusBar
     */
    fun showStatusBar(activity: Activity){
        Logger.t("ImmersionBarUtils1").d("showStatusBar")
        // Uses the layout's vStatusBar view as the status bar spacer, with fullScreen off and
        // white bars with dark icons.
        ImmersionBar.with(activity)
                .statusBarView(R.id.vStatusBar)
                .fullScreen(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .init()
    }

    fun hideStatusBar(activity:Activity){
        Logger.t("ImmersionBarUtils2").d("hideStatusBarOnImmersion")
        ImmersionBar.with(activity)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)//隐藏状态栏
                .init()
    }

    /**
     * 隐藏statusBar
     */
    fun hideStatusBarOnImmersion(activity: Activity){
        Logger.t("ImmersionBarUtils2").d("hideStatusBarOnImmersion")
        ImmersionBar.with(activity)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)//隐藏状态栏
                .init()
    }
}
