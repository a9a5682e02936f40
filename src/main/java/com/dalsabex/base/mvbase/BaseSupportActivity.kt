/*
 * Gates every screen on app start-up. When the initializer flag is 1, it records a navigation
 * breadcrumb named after the activity class and applies the status-bar style. Otherwise it reopens
 * the splash screen, loaded by class name, and finishes itself. The activity is also a coroutine
 * scope backed by a main-thread scope, which is cancelled in onDestroy. finish removes the
 * activity from the shared activity stack before finishing.
 */
package com.dalsabex.base.mvbase

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.init.AppInitializer
import app.activity.ActivityStack
import app.ui.StatusBarUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import io.sentry.Sentry
import io.sentry.event.Breadcrumb
import io.sentry.event.BreadcrumbBuilder

abstract class BaseSupportActivity : AppCompatActivity(), CoroutineScope {

    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * 设置状态栏样式
     */
    open fun applyWindowStyle() {
        StatusBarUtils.setLightStatusBar(window)
    }

    fun startSplashActivity() {
        val splashActivityClz =
            Class.forName("com.hikvision.security.support.ui.SplashActivity")
        val intent = Intent(this, splashActivityClz)
        // New task plus clear task drops the whole back stack, so the splash screen starts with
        // nothing under it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppInitializer.initFlag == 1) {
            // 记录页面导航事件
            val eventContext = Sentry.getContext()
            val eventBuilder = BreadcrumbBuilder()
            eventBuilder.setType(Breadcrumb.Type.NAVIGATION)
            eventBuilder.setMessage(this.javaClass.canonicalName)
            eventContext.recordBreadcrumb(eventBuilder.build())
            applyWindowStyle()
        } else {
            //  未初始化时不进入页面，重新打开启动页
            startSplashActivity()
            finish()
            return
        }
    }

    override fun finish() {
        ActivityStack.getInstance().popActivity(this)
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine launched in this activity, since coroutineContext is the scope's
        // own context.
        cancel()
    }
}
