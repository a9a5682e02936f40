/*
 * Extension helpers for proxy detection from JVM system properties, a top-of-task check through
 * ActivityManager, and fragment replacement.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.cache.PrefsHelper

/**
 * 系统设置了代理且应用未启用代理时返回 true
 */
fun Context.checkProxyClose(): Boolean {
    // When the app's own proxy preference is on, the result is false whatever the system proxy is.
    if (PrefsHelper.getBoolean("sp_key_enable_proxy", false)) return false
    val proxyHost = System.getProperty("http.proxyHost")
    val host = proxyHost
    // A missing port becomes -1, so a host without a port gives false. A non-numeric port makes
    // toInt throw NumberFormatException.
    val prot = System.getProperty("http.proxyPort")?.toInt() ?: -1
    return !TextUtils.isEmpty(host) && prot != -1
}

/**
 * 判断指定页面是否处于栈顶
 */
fun Context.isAPPBroughtToBackground(): Boolean {
    val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val taskInfo = am.getRunningTasks(1)
    if (taskInfo.isNotEmpty()) {
        val topActivity = taskInfo[0].topActivity
        // Compares the top activity of the most recent task with this receiver's runtime class
        // name, so the result is true only when it is called on the activity currently on top.
        if (topActivity.className == this::class.java.name) {
            return true
        }
    }
    return false
}

/**
 * AppCompatActivity 替换 Fragment
 */
fun AppCompatActivity.replaceFragment(
    containerViewId: Int,
    fragment: Fragment,
    tag: String = fragment.javaClass.simpleName
) {
    // The tag defaults to the fragment's simple class name. commit schedules the transaction and
    // does not run it immediately.
    supportFragmentManager.beginTransaction()
        .replace(containerViewId, fragment, tag)
        .commit()
}
