/*
 * Copies the route's intent extras into HikWebActivity's @Autowired fields, keyed by the names in
 * their annotations, when onCreate calls ARouter inject.
 */
package com.hikvision.security.support.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HikWebActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as HikWebActivity
        t.pageTitle = t.intent.getStringExtra("title")
        t.pageUrl = t.intent.getStringExtra("url")
        t.shareUrl = t.intent.getStringExtra("share_url")
        t.shareTitle = t.intent.getStringExtra("share_title")
        t.shareDesc = t.intent.getStringExtra("share_desc")
        // hideTitleBar keeps its current value, false by default, when the extra is absent, while
        // missing string extras become null.
        t.hideTitleBar = t.intent.getBooleanExtra("hide_title_bar", t.hideTitleBar)
    }
}
