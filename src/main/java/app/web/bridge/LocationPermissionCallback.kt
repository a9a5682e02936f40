/*
 * Reports the coarse location permission result to the web page, calling its success callback on
 * grant and its fail callback on denial.
 */
package app.web.bridge

import com.tbruyelle.rxpermissions2.Permission
import com.dalsabex.base.ui.webview.SupportWebView
import com.hikvision.security.support.R

class LocationPermissionCallback(
        private val owner:LocationPermissionRunnable
) : (Boolean, Permission) -> Unit{
    override fun invoke(granted: Boolean, permission: Permission) {
        if (granted){
            // owner.owner is the JsActionHandler that started the request, and it holds the
            // activity.
            owner.owner.activity.findViewById<SupportWebView>(R.id.webView).loadUrl(
                    "javascript:window.android._getLocationPermissionResult.success()")
        }else{
            owner.owner.activity.findViewById<SupportWebView>(R.id.webView).loadUrl(
                    "javascript:window.android._getLocationPermissionResult.fail()")

        }

    }

}
