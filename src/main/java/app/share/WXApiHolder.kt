package app.share

import android.content.Context
import com.hikvision.security.support.share.ShareConfig
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Holds the one WeChat API handle the app's callback screens pass their intents to; it is created
 * and registered with the share app id on first use.
 */
class WXApiHolder private constructor() {
    private var api: IWXAPI? = null

    fun getApi(context: Context): IWXAPI {
        return api ?: WXAPIFactory.createWXAPI(context.applicationContext, ShareConfig.APP_ID_WX, true).also {
            it.registerApp(ShareConfig.APP_ID_WX)
            api = it
        }
    }

    companion object {
        private val instance = WXApiHolder()

        @JvmStatic
        fun getInstance(): WXApiHolder = instance
    }
}
