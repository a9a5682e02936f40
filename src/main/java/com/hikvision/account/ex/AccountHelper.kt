/*
 * Handles the account session: it turns a login or account-switch response into a B2B user or an
 * APP user, routes to the frozen-account, home or Flutter pages, saves the token and then fetches
 * the profile, and reads or clears locally stored login data. Login and switch results are
 * serialized to JSON, and the "system" field picks the branch. The caller's callback runs only for
 * a bound, enabled B2B user or for an APP user without a non-negative cancel time. Session changes
 * are announced by posting an empty Token on the EventBus.
 */
package com.hikvision.account.ex

import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.data.bean.account.AppUser
import com.hikvision.data.bean.account.B2BUser
import com.hikvision.data.bean.account.TokenInfo
import com.hikvision.data.bean.account.UserInfo
import app.account.AccountManager
import app.account.api.AuthService
import app.flutter.openFlutterPageByPath
import app.auth.Token
import app.net.rx.BaseObserver
import app.net.rx.RxSchedulers
import app.activity.ActivityStack
import app.dialog.ConfirmDialog
import app.ui.callbacks.toast.ToastUtils
import app.crypto2.AesCipher
import app.event.EventBus
import app.util.GsonUtil
import app.cache.PrefsHelper
import org.json.JSONException
import org.json.JSONObject

object AccountHelper {

    /**
     * accountStatus and userStatus are separate code sets that reuse the same small integers, so
     * compare each field only with its own constants.
     */
    const val B2B_UNBOUND_ACCOUNT = 2  //未绑定
    const val B2B_IN_AUDIT_USER = 2  //审核中
    const val B2B_FORBIDDEN_USER = 4  //4禁用
    const val B2B_NORMAL_USER = 1  //1启用
    const val B2B_UN_REGISTER_USER = 0  //0注册未完善信息
    const val B2B_AUDIT_FAILURE_USER = 3  //3审核失败
    const val B2B_UN_REGISTER_ACCOUNT = 0  //0注册未完善信息
    const val B2B_BOUND_ACCOUNT = 1  //B2B  1绑定 2未绑定 3解绑
    const val B2B_UNTIED_ACCOUNT = 3  //B2B 解绑


    /**
     * Fully qualified activity class names, matched against ActivityStack entries.
     */
    const val HOME_B2B_INTERFACE_NAME = "com.hikvision.hikhome.main.HomeB2BActivity"
    const val HOME_YUN_INTERFACE_NAME = "com.hikvision.hikhome.main.HomeYunActivity"
    const val LOGIN_INTERFACE_NAME = "com.hikvision.account.new_login.SmsLoginActivity"

    fun initPushClient() {}

    fun connectPushAndWebSocket() {}

    private fun disconnectPushAndWebSocket() {}

    fun handlingLoginResult(
        data: Any,
        callback: ((AppUser) -> Unit)?,
        b2bCallback: ((B2BUser) -> Unit)?
    ) {
        // Gson round-trips any response object into JSON text so the "system" field can be read;
        // getString throws JSONException when that field is absent.
        val json = GsonUtil.toJson(data)
        val system = JSONObject(json).getString("system")

        // A system value other than "B2B" or "APP" matches neither branch, so no callback runs.
        if (TextUtils.equals(system, "B2B")) {
            val b2bUser = GsonUtil.fromJson(json, B2BUser::class.java)
            // b2bCallback runs only when accountStatus is 1 (bound) and userStatus is 1 (enabled);
            // for example, accountStatus 1 with userStatus 4 invokes nothing.
            if (b2bUser.accountStatus != B2B_BOUND_ACCOUNT || b2bUser.userStatus != B2B_NORMAL_USER) {
                if (b2bUser.accountStatus == B2B_UNBOUND_ACCOUNT && b2bUser.customType == -1) {
                    b2bUser.userStatus
                }
            } else b2bCallback?.invoke(b2bUser)
        } else if (TextUtils.equals(system, "APP")) {
            val appUser = GsonUtil.fromJson(json, AppUser::class.java)
            appLoginNext(appUser, callback)
        }
    }


    /**
     * Parses and branches like handlingLoginResult, but both callbacks default to null.
     */
    fun handlingSwitchResult(
        data: Any,
        callback: ((AppUser) -> Unit)? = null,
        b2bCallback: ((B2BUser) -> Unit)? = null
    ) {
        val json = GsonUtil.toJson(data)
        val system = JSONObject(json).getString("system")

        if (TextUtils.equals(system, "B2B")) {
            val b2bUser = GsonUtil.fromJson(json, B2BUser::class.java)
            if (b2bUser.accountStatus != B2B_BOUND_ACCOUNT || b2bUser.userStatus != B2B_NORMAL_USER) {
                if (b2bUser.accountStatus == B2B_UNBOUND_ACCOUNT && b2bUser.customType == -1) {
                    b2bUser.userStatus
                }
            } else b2bCallback?.invoke(b2bUser)
        } else if (TextUtils.equals(system, "APP")) {
            val appUser = GsonUtil.fromJson(json, AppUser::class.java)
            appLoginNext(appUser, callback)
        }
    }

    private fun appLoginNext(user: AppUser, callback: ((AppUser) -> Unit)?) {
        // A null cancelTime skips the check; a value of 0 or more opens the frozen-account page,
        // with restCancelTime or 0 as reset_time, and returns before the callback runs.
        user.cancelTime?.let {
            if (it >= 0) {
                ARouter.getInstance()
                    .build("/account_m/AccountFrozenActivity")
                    .withLong("cancel_time", it)
                    .withLong("reset_time", user.restCancelTime ?: 0).navigation()
                return
            }
        }
        // The Token event is posted before the caller's callback runs.
        EventBus.getInstance().post(Token(""))
        callback?.invoke(user)
    }

    fun goHomeB2bInterface() {
        // When the B2B home is already on the stack, the stack is unwound with
        // finishUpToFinishable instead of routing to a new home page.
        if (ActivityStack.getInstance().hasActivity(HOME_B2B_INTERFACE_NAME)) {
            ActivityStack.getInstance().finishUpToFinishable()
        } else {
            ARouter.getInstance()
                .build("/home/HomeB2BActivity")
                .navigation()
        }
    }

    /**
     * 跳转首页
     */
    fun goHomeYunInterface() {
        if (ActivityStack.getInstance().hasActivity(HOME_YUN_INTERFACE_NAME)) {
            ActivityStack.getInstance().finishUpToFinishable()
        } else {
            // The cloud home is opened as the Flutter "main_page" route, not as a native activity.
            openFlutterPageByPath("main_page")
        }
    }

    fun clearLocalLoginInfo() {
        // The disconnect always runs; the logout and the Token event happen only while
        // AccountManager reports a session.
        disconnectPushAndWebSocket()
        if (AccountManager.isLoggedIn()) {
            AccountManager.logout()
            EventBus.getInstance().post(Token(""))
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun getEncryptPwd(pwd: String): String {
        // A null result from AesCipher.encrypt becomes an empty string.
        return AesCipher.encrypt(pwd.toByteArray()) ?: ""
    }

    fun loginSuccess(token: TokenInfo, callback: (() -> Unit)? = null) {
        // Saving the token also starts the profile request, then the Flutter main page opens, then
        // the callback runs.
        setToken(token)

        openFlutterPageByPath("main_page")

        callback?.invoke()
    }

    fun setToken(data: TokenInfo) {
        AccountManager.saveToken(data)
        AccountHelper.getUserInfo()

    }

    fun getUserInfo() {
        AuthService.service().getUserInfo()
            .compose(RxSchedulers.transformer())
            .subscribe(object : BaseObserver<UserInfo>() {
                override fun onSuccess(response: BaseResponse<UserInfo>) {
                    // A null data field is ignored, so no info is saved and no event is posted.
                    response.data?.let {
                        AccountManager.saveUserInfo(it)
                        // the pages that show the user (the mine page's header) rebuild on a new token
                        EventBus.getInstance().post(Token(""))
                    }
                }

                override fun onFail(response: BaseResponse<UserInfo>) {
                    // On failure the server message is shown as a toast and the saved token stays
                    // unchanged.
                    ToastUtils.show(response.msg)
                }
            })

    }

    @Throws(JSONException::class)
    fun getH5UserInfo(): String {
        // org.json drops a key put with a null value, so without user info the result has no
        // loginPhone key.
        val jsonObject = JSONObject()
        val userInfo = AccountManager.getUserInfo()
        jsonObject.put("loginPhone", userInfo?.phonePlainText)
        jsonObject.put("token", AccountManager.getAuthorizationHeader())
        return jsonObject.toString()
    }

    fun getFingerLoginAccount(): String {
        return PrefsHelper.getString("finger_login_account")
    }

    fun getFingerLoginPwd(): String {
        return PrefsHelper.getString("finger_login_password")
    }

    fun isFingerLoginOpen(): Boolean {
        return PrefsHelper.getBoolean("finger_login_open", false)
    }

    /**
     * All three fingerprint-login keys are reset together, and the flag is set to false.
     */
    fun clearFingerLoginInfo() {
        PrefsHelper.putString("finger_login_account", null)
        PrefsHelper.putString("finger_login_password", null)
        PrefsHelper.putBoolean("finger_login_open", false)
    }

    fun clearAll() {
        // Unlike clearLocalLoginInfo, this neither disconnects nor posts a Token event.
        AccountManager.logout()
    }

    fun alertUserMustModifyPassword() {
        // The dialog attaches to the top activity and cannot be cancelled; its confirm button
        // opens the forgot-password page, then dismisses the dialog.
        val dialog = ConfirmDialog(ActivityStack.getInstance().getTopActivity(), true)
        dialog.setContent(
            "星河商城和星河分销平台账号已整合，系统检测到您原有平台密码不统一，存在安全隐患，" +
                    "建议您立即更新密码",
            true
        )
        dialog.setTitle("风险提示")
        dialog.setSureText("去修改")
        dialog.sureButton.setOnClickListener {
            ARouter.getInstance().build("/account_m/ForgetPasswordActivity").navigation()
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.show()
    }
}
