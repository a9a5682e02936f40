/*
 * Exposes four methods to the lottery page's JavaScript through @JavascriptInterface; each logs
 * its call under the LotteryActivity tag, then either delegates to LotteryActivity or finishes the
 * activity.
 */
package lottery.bridge

import android.webkit.JavascriptInterface
import app.log.Logger
import com.hikvision.b2b.lottery.detail.LotteryActivity
import org.json.JSONException

/**
 * 大转盘WebView前端交互Bridge,
 * 方法提供给H5调用
 */
class LotteryBridge(val activity: LotteryActivity) {

    /**
     * Returns whatever string LotteryActivity.getUserInfo builds; a JSONException thrown there
     * propagates to the caller.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getUserInfo(): String {
        Logger.tag("LotteryActivity").debug("getUserInfo")
        return LotteryActivity.getUserInfo(activity)
    }

    @JavascriptInterface
    fun getOrder() {
        Logger.tag("LotteryActivity").debug("getOrder")
        LotteryActivity.jumpToMineOrder(activity)
    }

    @JavascriptInterface
    fun close() {
        Logger.tag("LotteryActivity").debug("close")
        activity.finish()
    }

    /**
     * Marks the page as loaded before applying the status bar setting.
     */
    @JavascriptInterface
    fun shouldShowImmersion(shouldShowToolBar: Boolean) {
        Logger.tag("LotteryActivity").debug("shouldShowBackKey")
        LotteryActivity.setPageLoaded(activity, true)
        LotteryActivity.setStatusBar(activity, shouldShowToolBar)
    }

}
