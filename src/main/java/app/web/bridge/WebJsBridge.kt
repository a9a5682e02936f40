/*
 * Object exposed to the web view's JavaScript; each annotated method forwards one page call to a
 * JsActionListener. The bridge keeps no state and does no work itself, so the listener decides the
 * behaviour, the threading and any reply to the page. Several methods take a data argument that
 * they do not pass on.
 */
package app.web.bridge

import android.webkit.JavascriptInterface
import org.json.JSONException

class WebJsBridge(private val listener: JsActionListener) {

    @JavascriptInterface
    fun getLoginUserInfo():String= listener.getLoginUserInfo()

    @JavascriptInterface
    fun close() = listener.close()

    /**
     * H5 get user info
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getUserInfo(): String {
        return listener.getUserInfo()
    }

    /**
     * H5 调取app的关闭登录页
     */
    @JavascriptInterface
    fun logoutAndLogin() {
        listener.logout()
    }

    /**
     * hikScanQR and _hikScanQR start the same scan; the data argument is not used.
     */
    @JavascriptInterface
    fun hikScanQR(data: String) {
        listener.scanQr()
    }

    @JavascriptInterface
    fun getOrder() {
        listener.openOrderList()
    }

    @JavascriptInterface
    fun hikRegistVipClick() {
        listener.registerVip()
    }

    /**
     * The data argument is ignored; the result comes back through the page's location permission
     * callbacks.
     */
    @JavascriptInterface
    fun _getLocationPermission(data: String) {
        listener.requestLocationPermission()

    }

    @JavascriptInterface
    fun _hikAlipay(data: String) {
        listener.openAlipay(data)

    }

    @JavascriptInterface
    fun downloadPic(picUrl: String) {
        listener.downloadPicture(picUrl)
    }

    @JavascriptInterface
    fun _hikPaySignSecrectURL(data: String) {
        listener.signSecretUrl(data)
    }

    @JavascriptInterface
    fun _hikScanQR(data: String) {
        listener.scanQr()
    }

    interface JsActionListener {
        @Throws(JSONException::class)
        fun getUserInfo(): String
        fun logout()
        fun getLoginUserInfo(): String
        fun close()
        fun scanQr()
        fun openOrderList()
        fun registerVip()
        fun requestLocationPermission()
        fun openAlipay(data: String)
        fun downloadPicture(picUrl: String?)
        fun signSecretUrl(data: String)
    }
}
