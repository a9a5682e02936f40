package app.web.bridge

import android.content.Intent
import app.account.AccountManager
import app.auth.LoginRouter
import app.log.Logger
import app.mine.credential.CredentialDownloader
import app.databinding2.payment.AlipayTask
import app.databinding2.payment.PaymentManager
import com.dalsabex.base.ui.webview.SupportWebView
import com.hikvision.account.ex.AccountHelper
import com.hikvision.security.support.R
import com.hikvision.security.support.webview.HikWebActivity
import org.json.JSONException
import org.json.JSONObject

class JsActionHandler(
        val activity: HikWebActivity
) : WebJsBridge.JsActionListener {

    @Throws(JSONException::class)
    override fun getUserInfo(): String {
        Logger.tag("Tamsin").log("1.params:")
        return AccountHelper.getH5UserInfo()
    }

    override fun logout() {
        Logger.tag("Tamsin").log("3.params:")
        activity.findViewById<SupportWebView>(R.id.webView).post(ActivityCloseRunnable(this))
    }

    override fun getLoginUserInfo(): String {
        var jsonObject=JSONObject()

        val userInfo= AccountManager.getUserInfo()
        if (userInfo != null) {
            try {
                jsonObject.putOpt("t",AccountManager.getAuthorizationHeader())
                jsonObject.putOpt("centerUserId",userInfo.id)
                jsonObject.putOpt("mobile",userInfo.phone)
                jsonObject.putOpt("name",userInfo.username)
                jsonObject.putOpt("nickName",userInfo.nickName)
                jsonObject.putOpt("company",userInfo.companyName)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return  jsonObject.toString()
        }
        return  jsonObject.toString()
    }

    override fun close() {
        activity.finish()
    }

    override fun scanQr() {
        activity.findViewById<SupportWebView>(R.id.webView).post(CameraPermissionRunnable(this))
    }

    override fun openOrderList() {
        if (AccountManager.isLoggedIn()){
            activity.startActivity(Intent().setClassName(activity, "com.hikvision.b2b.order.list.B2BOrderActivity"))
        }else{
            LoginRouter.openSmsLogin()
        }

    }

    override fun registerVip() {
        Logger.tag("Tamsin").log("4-1.params:")

    }

    override fun requestLocationPermission() {
        activity.findViewById<SupportWebView>(R.id.webView).post(LocationPermissionRunnable(this))

    }

    override fun openAlipay(data: String) {
        try {
            val jsonObject = JSONObject(data)
            val task = AlipayTask(activity, jsonObject.optString("data"))
            PaymentManager.getInstance().submit(task)
            task.setCallback(AlipayResultListener(this))
        } catch (e: JSONException) {
            e.printStackTrace()
            activity.runOnUiThread(AlipayErrorRunnable(this))
        }
    }

    override fun downloadPicture(picUrl: String?) {
        CredentialDownloader.downloadCredential(activity, picUrl)
    }

    override fun signSecretUrl(data: String) {
        try {
            val jsonObjectParent = JSONObject(JSONObject(data).optString("data"))
            val keys = jsonObjectParent.keys()
            val params = HashMap<String, String>(4)
            while (keys.hasNext()) {
                val key = keys.next()
                val value = jsonObjectParent.getString(key)
                params[key] = value
            }
            activity.findViewById<SupportWebView>(R.id.webView).post(SignSecretSuccessRunnable(this, params))

        } catch (exception: JSONException) {
            exception.printStackTrace()
            activity.findViewById<SupportWebView>(R.id.webView).post(SignSecretFailRunnable(this,exception))
        }

    }

}
