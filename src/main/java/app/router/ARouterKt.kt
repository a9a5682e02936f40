/*
 * Provides Kotlin helpers around ARouter: an Application extension that initializes it, and
 * shorthand functions that build a Postcard for a route path, attach extras or run a configuration
 * block, and then navigate. The top-level functions compile into the Java class ARouterKt.
 */
@file:JvmName("ARouterKt")

package app.router

import android.app.Activity
import android.app.Application
import android.os.Parcelable
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 扩展函数
 */
fun Application.initARouter() {
    // Initialization must run before any navigate call below, since each of them goes through
    // ARouter.getInstance().
    ARouter.openDebug()
    // init follows openDebug because ARouter applies debug settings only when they are set before
    // initialization.
    ARouter.init(this)
}

/**
 * 简化跳转
 */
fun navigate(path: String) {
    ARouter.getInstance().build(path).navigation()
}

/**
 * 简化带参数跳转
 */
fun navigateWithExtras(path: String, vararg params: Pair<String, Any>) {
    val postcard = ARouter.getInstance().build(path)
    // Each pair is added through the typed Postcard method that matches its value's runtime type.
    // A value of any other type, such as a Double or a Float, matches no branch and is dropped
    // without error.
    params.forEach { param ->
        when (val value = param.second) {
            is String -> postcard.withString(param.first, value)
            is Int -> postcard.withInt(param.first, value)
            is Boolean -> postcard.withBoolean(param.first, value)
            is Long -> postcard.withLong(param.first, value)
            is Parcelable -> postcard.withParcelable(param.first, value)
        }
    }
    postcard.navigation()
}

/**
 * 带简单 int 参数跳转
 */
fun navigateWithIntExtra(path: String, key: String, value: Int) {
    val postcard = ARouter.getInstance().build(path)
    postcard.withInt(key, value)
    postcard.navigation()
}

/**
 * 带回调跳转
 */
fun navigateWithJob(path: String, job: Postcard.() -> Unit) =
    navigateWithJobAndOptions(path, null, job)

/**
 * 带回调跳转，extra 参数未使用
 */
fun navigateWithJobAndOptions(
    path: String,
    extra: Int?,
    job: Postcard.() -> Unit
) {
    // apply runs job on the Postcard before navigation, so any extras or flags the block sets take
    // effect.
    ARouter.getInstance().build(path).apply(job).navigation()
}

/**
 * Activity 扩展启动函数
 */
fun Activity.startActivityByARouter(path: String, requestCode: Int) {
    // Navigating with this activity and a request code opens the target for a result, which comes
    // back to this activity.
    ARouter.getInstance().build(path).navigation(this, requestCode)
}

/**
 * Activity 扩展启动函数 (带回调)
 */
fun Activity.startActivityByARouterForResult(
    path: String,
    requestCode: Int,
    job: Postcard.() -> Unit
) {
    ARouter.getInstance().build(path).apply(job).navigation(this, requestCode)
}
