/*
 * Sends web-page shares to WeChat through its open SDK. The constructor creates and registers the
 * SDK handle once, so each later call reuses it. sendWebPage wraps the URL in a webpage object,
 * puts that in a media message with the title, description and thumbnail, and sends it as a
 * request whose scene picks chat or timeline.
 */
package app.share.model

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WxShareSender(context: Context) {
    private val api: IWXAPI?
    val sessionScene = SendMessageToWX.Req.WXSceneSession
    val timelineScene = SendMessageToWX.Req.WXSceneTimeline

    init {
        val appId: String = "YOUR_WECHAT_APP_ID"
        api = WXAPIFactory.createWXAPI(context, appId)
        api?.registerApp(appId)
    }

    fun sendWebPage(webPageUrl:String , title: String, description: String?, thumbData: ByteArray, scene: Int) {
        val webpage = WXWebpageObject()

        webpage.webpageUrl = webPageUrl

        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = description
        msg.thumbData = thumbData

        val req = SendMessageToWX.Req()
        req.transaction = "webpage"
        req.message = msg
        req.scene = scene

        api?.sendReq(req)
    }

    val isInstalled : Boolean? get(){
        return api?.isWXAppInstalled
    }

}
