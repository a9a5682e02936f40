package app.share

import android.app.Activity
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.security.support.share.ShareConfig
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Starts WeChat authorisation for login; WeChat answers through WXEntryActivity.
 */
class ShareManager private constructor() {

    fun wxLogin(activity: Activity) {
        val api = WXAPIFactory.createWXAPI(activity, ShareConfig.APP_ID_WX, true)
        api.registerApp(ShareConfig.APP_ID_WX)
        if (!api.isWXAppInstalled) {
            ToastUtils.show("请先安装微信")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login"
        api.sendReq(req)
    }

    companion object {
        private val instance by lazy { ShareManager() }

        @JvmStatic
        fun getInstance(): ShareManager = instance
    }
}
