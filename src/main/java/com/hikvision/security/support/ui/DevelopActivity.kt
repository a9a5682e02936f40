/*
 * Developer screen that shows which server environment the app currently points to and whether a
 * proxy is enabled, and hands any change to separate listener objects. The current state is read
 * and applied to the controls first, and only then are the listeners attached.
 */
package com.hikvision.security.support.ui

import android.os.Bundle
import app.server.config.ServerEnvironment
import app.server.config.ServerManager
import app.ui.callbacks.toast.ToastUtils
import app.cache.PrefsHelper
import app.business.support.main.listener.EnvCheckedListener
import app.business.support.main.listener.ProxyCheckedListener
import com.dalsabex.base.mvbase.BaseSupportActivity
import kotlinx.android.synthetic.main.activity_develop.*
import com.hikvision.security.support.R

class DevelopActivity : BaseSupportActivity() {

    fun showRestartToast() {
        ToastUtils.showToast("请杀掉APP进程重新进入")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_develop)
        //当前环境
        val serverBaseUrl = ServerManager.baseUrl
        // Each environment URL is compared with the current base URL; if it matches none of the
        // three, no radio button starts checked.
        if (serverBaseUrl == ServerEnvironment.PRODUCE.url) {
            btnEnv1.isChecked = true
        } else if (serverBaseUrl == ServerEnvironment.UAT.url) {
            btnEnv2.isChecked = true
        } else if (serverBaseUrl == ServerEnvironment.TEST.url) {
            btnEnv3.isChecked = true
        }
        // Attached after the initial check, so restoring the current environment does not itself
        // fire the listener.
        radioEnv.setOnCheckedChangeListener(EnvCheckedListener(this))
        //代理
        btnProxy.isChecked =
            PrefsHelper.getBoolean("sp_key_enable_proxy", false)
        // The proxy switch follows the same order: its saved value, false by default, is set
        // before its listener.
        btnProxy.setOnCheckedChangeListener(ProxyCheckedListener(this))
    }
}
