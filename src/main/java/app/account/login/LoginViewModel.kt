package app.account.login

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.api.AuthService
import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.net.rx.RxSchedulers
import app.base.net.rx.toRequestBody
import app.util.GsonUtil
import app.account.AccountManager
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.bean.WxTokenResponse
import com.hikvision.account.bean.params.BindWxParams
import com.hikvision.account.bean.params.WxLoginParams
import com.hikvision.account.bean.params.WxRegisterParams
import com.hikvision.account.ex.AccountHelper
import com.hikvision.data.bean.account.WXUser

/**
 * Holds the login screen's request results; each MutableLiveData is exposed read-only through the
 * matching LiveData getter below, and every request is chained onto the shared disposable.
 */
class LoginViewModel : MvvmViewModel() {

    val wxTokenResult = MutableLiveData<WxTokenResponse>()
    val wxUserResult = MutableLiveData<WXUser>()
    val sendSmsResult = MutableLiveData<BaseResponse<Any>>()

    val pwdLoginResult = MutableLiveData<BaseResponse<Any>>()
    val smsLoginResult = MutableLiveData<BaseResponse<Any>>()
    val verifyCodeResult = MutableLiveData<BaseResponse<Any>>()
    val resetPwdResult = MutableLiveData<BaseResponse<Any>>()

    val sendSmsLiveData: LiveData<BaseResponse<Any>> get() = sendSmsResult
    val resetPwdLiveData: LiveData<BaseResponse<Any>> get() = resetPwdResult
    val verifyCodeLiveData: LiveData<BaseResponse<Any>> get() = verifyCodeResult
    val wxTokenLiveData: LiveData<WxTokenResponse> get() = wxTokenResult
    val wxUserLiveData: LiveData<WXUser> get() = wxUserResult
    val smsLoginLiveData: LiveData<BaseResponse<Any>> get() = smsLoginResult
    val pwdLoginLiveData: LiveData<BaseResponse<Any>> get() = pwdLoginResult

    fun loadLoginState() {
        AuthService.service().loginByCode()
            .compose(RxSchedulers.ioToMain())
            .subscribe(SmsRetryCallback(this, mDisposable))
    }

    /**
     * 微信登录
     */
    fun wxLogin(wxCode: String, callback: (() -> Unit)?) {
        val params = WxLoginParams(code = wxCode)
        AuthService.service().wxLogin(GsonUtil.toRequestBody(params))
            .compose(RxSchedulers.ioToMain())
            .subscribe(WxLoginCallback(this, callback, mDisposable))
    }

    /**
     * 微信用户登录 (by the union id of the WeChat user)
     */
    fun loginByUnionId(unionId: String, callback: (() -> Unit)?) {
        val body = mapOf("unionId" to unionId, "loginWay" to 1).toRequestBody()
        AuthService.service().wxLogin(body)
            .compose(RxSchedulers.ioToMain())
            .subscribe(WxLoginCallback(this, callback, mDisposable))
    }

    /**
     * 校验验证码
     */
    fun loginByPhoneCode(phone: String, verifyCode: String) {
        // The logged-in state picks the endpoint: logged-in users log in by code alone, and the
        // phone is only sent on the verifyCode path.
        if (AccountManager.isLoggedIn()) {
            AuthService.service().loginByCode(verifyCode)
                .compose(RxSchedulers.ioToMain())
                .subscribe(PasswordCallback(this, mDisposable))
        } else {
            val params = mapOf("phone" to phone, "verifyCode" to verifyCode)

            AuthService.service().verifyCode(params.toRequestBody())
                .compose(RxSchedulers.ioToMain())
                .subscribe(ProfileCallback(this, mDisposable))
        }

    }

    /**
     * 微信登录获取用户信息
     */
    fun fetchWxUserInfo(accessToken: String, openid: String) {
        AuthService.service().fetchWxUser(accessToken, openid)
            .compose(RxSchedulers.ioToMain())
            .subscribe(WXUserObserver(this))
    }

    /**
     * 密码登录
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun loginWithPassword(mobile: String, pwd: String) {
        // The password is encrypted here before submitPasswordLogin; callers of
        // submitPasswordLogin directly must pass an already encrypted value.
        val encryptPwd = AccountHelper.getEncryptPwd(pwd)
        submitPasswordLogin(mobile, encryptPwd)
    }


    /**
     * 获取短信验证码
     */
    fun sendSms(phone: String, sjbh: String) {
        val map = mapOf("phone" to phone, "sjbh" to sjbh)
        AuthService.service().sendSms(map.toRequestBody())
            .compose(RxSchedulers.ioToMain())
            .subscribe(SmsCodeCallback(this, mDisposable))
    }

    /**
     * Sends username and password as given, with no encryption, so the password must already be in
     * its final form.
     */
    fun submitPasswordLogin(username: String, password: String) {
        val map = mapOf("username" to username, "password" to password)
        AuthService.service().loginWithPassword(map.toRequestBody())
            .compose(RxSchedulers.ioToMain())
            .subscribe(BindCallback(this, mDisposable))
    }

    /**
     * 重置密码
     */
    fun resetPassword(smsCode: String?, newPassword: String) {
        // The smsCode argument is sent under the key smsUuid and may be null, so the map can carry
        // a null value.
        val map = mapOf("smsUuid" to smsCode, "newPassword" to newPassword)
        AuthService.service().resetPassword(map.toRequestBody())
            .compose(RxSchedulers.ioToMain())
            .subscribe(SmsSendCallback(this, mDisposable))

    }


    /**
     * 短信登录
     */
    fun smsLogin(
        phone: String = "",
        sms_code: String = "",
        loginWay: Int,
        channel: Int,
        terminal: Int,
        smsUuid: String = ""
    ) {
        // A non-empty smsUuid replaces phone and sms_code entirely; with the defaults left empty,
        // phone and sms_code are sent as empty strings.
        val body = if (smsUuid.isNotEmpty()) {
            mapOf(
                "smsUuid" to smsUuid,
                "loginWay" to loginWay,
                "channel" to channel,
                "terminal" to terminal
            ).toRequestBody()

        } else {
            mapOf(
                "phone" to phone,
                "sms_code" to sms_code,
                "loginWay" to loginWay,
                "channel" to channel,
                "terminal" to terminal
            ).toRequestBody()

        }
        AuthService.service().smsLogin(body)
            .compose(RxSchedulers.ioToMain())
            .subscribe(ThirdPartyCallback(this, mDisposable))
    }

    /**
     * 重置密码根据短信
     */
    fun resetPasswordBySms(smsUuid: String, channel: Int, newPassword: String, terminal: Int) {
        val body = mapOf(
            "smsUuid" to smsUuid,
            "channel" to channel,
            "newPassword" to newPassword,
            "terminal" to terminal
        ).toRequestBody()
        AuthService.service().resetPasswordBySms(body)
            .compose(RxSchedulers.ioToMain())
            .subscribe(UnbindCallback(this, mDisposable))
    }


    /**
     * 校验验证码
     */
    fun checkVerifyCode(phone: String, verifyCode: String) {
        // Same request as the logged-out branch of loginByPhoneCode, but the result goes to a
        // different callback.
        val map = mapOf("phone" to phone, "verifyCode" to verifyCode)
        AuthService.service().verifyCode(map.toRequestBody())
            .compose(RxSchedulers.ioToMain())
            .subscribe(RegisterCallback(this, mDisposable))
    }


    /**
     * 绑定微信
     */
    fun bindWx(
        phone: String,
        wxUnionId: String,
        code: String,
        callback: (() -> Unit)?
    ) {
        val params = BindWxParams(phone = phone, unionId = wxUnionId, smsCode = code)
        AuthService.service().bindWx(GsonUtil.toRequestBody(params))
            .compose(RxSchedulers.ioToMain())
            .subscribe(WxLoginCallback2(this, callback, mDisposable))
    }

    /**
     * 完成注册
     */
    fun registerWx(
        phone: String,
        wxUnionId: String,
        smsUuid: String,
        newPassword: String,
        callback: (() -> Unit)?
    ) {
        // Registration reuses the bindWx endpoint with WxRegisterParams in place of BindWxParams,
        // and reports through a different callback.
        val params = WxRegisterParams(
            phone = phone,
            unionId = wxUnionId,
            smsUuid = smsUuid,
            newPassword = newPassword
        )
        AuthService.service().bindWx(GsonUtil.toRequestBody(params))
            .compose(RxSchedulers.ioToMain())
            .subscribe(WxLoginDialogCallback(this, callback, mDisposable))
    }
}
