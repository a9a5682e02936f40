package app.router

import android.app.Activity
import android.app.Application
import android.os.Parcelable
import com.alibaba.android.arouter.facade.Postcard
import d.a.a.a.d.a_2

/**
 * ARouter 扩展函数
 */
fun Application.initARouter() {
    // Initialization must run before any navigate call below, since each of them goes through
    // a_2.b().
    a_2.c()
    a_2.a(this)
}

/**
 * 简化跳转
 */
fun navigate(path: String) {
    // Builds a postcard for the path and dispatches it with no extras.
    a_2.b().a(path).t()
}

/**
 * 简化带参数跳转
 */
fun navigateWithExtras(path: String, vararg params: Pair<String, Any>) {
    val postcard = a_2.b().a(path)
    // Only String, Int, Boolean, Long and Parcelable values are attached; a value of any other
    // type is dropped without an error.
    params.forEach { param ->
        when (val value = param.second) {
            is String -> postcard.a(param.first, value)
            is Int -> postcard.a(param.first, value)
            is Boolean -> postcard.a(param.first, value)
            is Long -> postcard.a(param.first, value)
            is Parcelable -> postcard.a(param.first, value)
        }
    }
    // Dispatch happens after every extra is set, so the target receives all of them.
    postcard.t()
}

/**
 * 带简单 int 参数跳转
 */
fun navigateWithIntExtra(path: String, key: String, value: Int) {
    val postcard = a_2.b().a(path)
    postcard.a(key, value)
    postcard.t()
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
    // The job runs on the postcard before dispatch, so anything it configures applies to this
    // navigation; extra is never read.
    a_2.b().a(path).apply(job).t()
}

/**
 * Activity 扩展启动函数
 */
fun Activity.startActivityByARouter(path: String, requestCode: Int) {
    // Starts the route from this Activity with requestCode, so the result returns to this
    // Activity.
    a_2.b().a(path).a(this, requestCode)
}

/**
 * Activity 扩展启动函数 (带回调)
 */
fun Activity.startActivityByARouterForResult(
    path: String,
    requestCode: Int,
    job: Postcard.() -> Unit
) {
    // The job configures the postcard first, then it starts for a result from this Activity.
    a_2.b().a(path).apply(job).a(this, requestCode)
}
