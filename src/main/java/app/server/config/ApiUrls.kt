/*
 * Builds the web page, API, upload, websocket and chat addresses the app opens, and picks test or
 * live hosts by comparing ServerManager.baseUrl with the TEST environment URL each time a getter
 * is read. Most getters therefore follow a server switch, while ugcUrl and shareUrl are computed
 * once when the object initializes. Share-host addresses prefer a host stored under share_host_url
 * through PrefsHelper and fall back to built-in hosts. Only shareHostUrl tells UAT apart, so every
 * other host choice treats UAT and an empty baseUrl the same as production.
 */
package app.server.config

import android.text.TextUtils
import app.cache.PrefsHelper
import app.device.RandomUtils

object ApiUrls {
    /**
     * Chat address prefix; buildChatUrl appends the user name or a random value after the
     * user_name parameter.
     */
    private var mChatUrlPrefix: String =
        "https://chat.vendor.example/webchat/cloud-sales-h5/cloud-sales-h5.html?user_name="

    /**
     * Only an exact match with the TEST URL selects the test host; any other baseUrl, UAT
     * included, gets the live host.
     */
    val h5PageBase: String
        get() {
            return if (ServerManager.baseUrl == ServerEnvironment.TEST.url) "http://dealer-api-test.vendor.example/apph5page/" else "https://dealer-static.vendor.example/apph5page/"
        }

    val serviceOrderUrl: String
        get() {
            return cloudShopOrderBase + "order/serviceOrder"
        }

    val orderUrl: String
        get() {
            return cloudShopOrderBase + "order/serviceOrder"
        }

    val dealerApiBase: String
        get() {
            return if (ServerManager.baseUrl == ServerEnvironment.TEST.url) "https://dealer-api-tst.vendor.example/" else "https://dealer-api.vendor.example/"
        }

    val faqUrl: String
        get() {
            return shareHostUrl + "faq"
        }

    val fsmUrl: String
        get() {
            return if (ServerManager.baseUrl == ServerEnvironment.TEST.url) "https://fsm-sit.vendor.example/mobile/api#/myProject" else "https://fsm.vendor.example/mobile"
        }

    /**
     * A stored share host is used as it stands with "/wechat/" appended, so a stored host ending
     * in a slash yields a doubled slash; an empty one falls back to the fixed notify host.
     */
    val wechatBaseUrl: String
        get() {
            val shareHost: String =
                PrefsHelper.getString("share_host_url")
            return (if (TextUtils.isEmpty(shareHost)) "https://notify.vendor.example" else shareHost) + "/wechat/"
        }

    val uploadUrl: String
        get() {
            return if (ServerManager.baseUrl == ServerEnvironment.TEST.url) "http://dealer-static-test.vendor.example/upload/" else "http://dealer-static.vendor.example/upload/"
        }
    val padServiceTipsUrl: String
        get() {
            return cloudShopOrderBase + "service/padServiceTips"
        }
    val luckyWheelUrl: String
        get() {
            // Built on h5PageBase, so it moves to the test host together with it.
            return h5PageBase + "newluckyWheel/#/luckyWheelContent/"
        }
    val publishGuideUrl: String
        get() {
            return wechatBaseUrl + "microfrontends/ugc.html#/publishGuide"
        }
    val memberIntroUrl: String
        get() {
            // Appends a path to shareHostUrl, whose built-in fallbacks already end in a slash.
            return shareHostUrl + "/wechat/informationfx/#/memberIntro?identifier=vip"
        }
    val apph5Url: String
        get() {
            // Uses baseUrl directly, so before a server is chosen this yields just "/apph5page/".
            return ServerManager.baseUrl + "/apph5page/"
        }
    val cloudShopUrl: String
        get() {
            return if (ServerManager.baseUrl == ServerEnvironment.TEST.url) "https://business-uat.vendor.example/apph5page/#/" else "https://dealer-static.vendor.example/apph5page/cloudshop/#/"
        }
    val cloudShopOrderBase: String
        get() {
            return if (ServerManager.baseUrl == ServerEnvironment.TEST.url) "https://business-tst.vendor.example/apph5page/#/" else "https://dealer-static.vendor.example/apph5page/cloudshoporder/#/"
        }
    /**
     * The stored host wins whenever it is non-empty; otherwise each of the three environments gets
     * its own share host, and any unknown baseUrl gets the production one.
     */
    val shareHostUrl: String
        get() {
            var share: String = PrefsHelper.getString("share_host_url")
            if (TextUtils.isEmpty(share)) {
                if (ServerManager.baseUrl == ServerEnvironment.TEST.url) {
                    share = "https://test-share.shop.example/"
                } else if (ServerManager.baseUrl == ServerEnvironment.UAT.url) {
                    share = "https://uat-share.shop.example/"
                } else {
                    share = "https://share.shop.example/"
                }
            }
            return share
        }

    //SRO
    val sroUrl: String
        get() {
            return if (ServerManager.baseUrl == ServerEnvironment.TEST.url) "https://h5proxy-test.vendor.example/sro/#/" else "https://h5proxy.vendor.example/sro/#/"
        }

    //在线客服
    fun getChatUrlForUser(userName: String): String {
        return buildChatUrl(userName)
    }

    /**
     * An empty name is replaced by the value from RandomUtils.getRandomUuid(); the name is
     * appended without any URL encoding.
     */
    private fun buildChatUrl(userName: String): String {
        return if (TextUtils.isEmpty(userName)) {
            mChatUrlPrefix.toString() + RandomUtils.getRandomUuid()
        } else {
            mChatUrlPrefix.toString() + userName
        }
    }

    /**
     * Only the name "liveroom" selects the chat-room socket and can be redirected by the property,
     * giving "<property>/liveroom"; every other name gets the general socket of the chosen
     * environment.
     */
    fun getWebSocketUrl(connectName: String): String {
        // The setting app.server.websocket (a system property) points the live chat-room socket at
        // another server.
        if (connectName == "liveroom") System.getProperty("app.server.websocket")?.let { return "$it/$connectName" }
        return if (ServerManager.baseUrl == ServerEnvironment.TEST.url) {
            if (connectName != "liveroom") "wss://business-tst.vendor.example/api/socket" else "wss://test-api.shop.example/api-live/open/chat-room/websocket"
        } else {
            if (connectName != "liveroom") "wss://notify.vendor.example/api/socket" else "wss://notify.vendor.example/live/api/chat-room/websocket"
        }
    }

    /**
     * Evaluated once when ApiUrls initializes, so later changes to baseUrl or share_host_url do
     * not reach ugcUrl or shareUrl.
     */
    private val ugcUrl: String = wechatBaseUrl + "/microfrontends/ugc.html"

    /**
     * The id is appended as decimal text, so id 42 gives the share page address ending in "id=42".
     */
    fun getShareUrlForId(id: Long): String {
        return shareUrl + id
    }

    /**
     * Declared after ugcUrl, which it reads, so ugcUrl is already set when this initializer runs.
     */
    private val shareUrl: String = ugcUrl + "#/share?id="

    val privacyPolicyUrl: String
        get() {
            // Fixed address that is the same in every environment.
            return "https://notify.vendor.example/wechat/microfrontends/static/privacyPolicy.html"
        }
    val registrationUrl: String
        get() {
            return "https://notify.vendor.example/wechat/microfrontends/static/registration.html"
        }
}
