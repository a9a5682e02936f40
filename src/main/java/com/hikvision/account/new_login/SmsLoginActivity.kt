/*
 * Runs a phone-number sign-in screen with three ways in: an SMS code, WeChat authorization and a
 * fingerprint re-login. Clicks and input checks are handled here. Requests go to the
 * LoginViewModel, and its LiveData results are handled by the observer objects registered in
 * initView. WeChat tokens arrive as UserToken events over EventBus, so the register call in
 * initData must stay paired with the unregister in onDestroy. An "is_force" intent extra is read
 * both on creation and in onNewIntent, and when it is true, finishAllExceptActivity is called with
 * this page.
 */
package com.hikvision.account.new_login

import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.mvvm.BaseMVVMActivity
import app.dialog.DialogBuilder
import app.dialog.PromptDialog
import com.hikvision.account.R
import com.hikvision.account.ex.AccountHelper
import com.orhanobut.logger.Logger

import app.activity.ActivityStack
import app.activity.FinishableActivity
import app.flutter.openFlutterPage
import app.richtext.SpanBuilder
import app.share.ShareManager
import app.track.ActivityTrackHelper
import app.ui.callbacks.toast.ToastUtils
import app.account.login.ConfirmDialog
import app.account.login.FingerprintLoginCallback
import app.account.login.HikWebClickListener
import app.account.login.LoginSuccessDialogProvider2
import app.account.login.LoginView
import app.account.login.LoginViewModel
import app.account.login.PhoneValidator
import app.account.login.SetPasswordNavCallback
import app.account.login.SmsBusinessType
import app.account.login.SmsLoginHideLoadingAction
import app.account.login.SmsLoginResponseObserver
import app.account.login.SmsLoginSuccessObserver
import app.account.login.UserAgreementNavListener
import app.account.login.WxAuthResponseHandler
import app.account.login.WxUserInfoResponseHandler
import app.fingerprint.auth.FingerprintAuth
import app.fingerprint.auth.FingerprintAuthenticator
import app.fingerprint.data.UserToken

import kotlinx.android.synthetic.main.account_activity_sms_login.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/account_m/SmsLoginActivity")
class SmsLoginActivity : BaseMVVMActivity<LoginViewModel>(),
    View.OnClickListener,
    LoginView, FinishableActivity {

    /**
     * 是否强制登录
     */
    var forceLogin: Boolean = false

    override fun getLayout(): Any {
        return R.layout.account_activity_sms_login
    }

    /**
     * androidx viewModels() scopes the model to this activity, so its LiveData and pending
     * requests survive configuration changes.
     */
    override fun createViewModelLazy(): Lazy<LoginViewModel> {
        return viewModels()
    }

    override fun onClick(v: View?) {
        if (v == ivBack) {
            exitLogin()
        } else if (v == tvLookAround) {
            exitLogin()
        } else if (v == tvRegister) {
            openRegister()
        } else if (v == btnLogin) {
            // The phone check runs first, so a bad number is reported even when the code is also
            // wrong. Both failures return before loading is shown or tracking happens.
            if (!PhoneValidator.isPhoneValid(
                    phoneSmsWidget.phoneNumberText
                )
            ) {
                ToastUtils.show("请输入正确的手机号")
                return
            }
            // The code must be exactly six characters, so "12345" and "1234567" both toast. This
            // is stricter than onInputChanged, which enables the button as soon as both fields are
            // non-empty.
            if (phoneSmsWidget.smsText.length != 6) {
                ToastUtils.show("请输入正确的验证码")
                return
            }
            ActivityTrackHelper.track(this)
            showLoading()
            vm.smsLogin(
                phoneSmsWidget.phoneNumberText,
                phoneSmsWidget.smsText,
                1,
                2,
                1
            )
        } else if (v == lyWxLogin) {
            ShareManager.getInstance().wxLogin(this)
        } else if (v == lyPwdLogin) {
            ARouter.getInstance().build("/account_m/PwdLoginActivity")
                .navigation();
            // Finishing after navigating means pressing back on the password page does not return
            // here.
            finish();
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData. Without it the bus would keep delivering
        // UserToken events to a destroyed page.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe()
    fun onEvent(userToken: UserToken) {
        Logger.t("login_debug").d("当前前台页面3：" + ActivityStack.getInstance().getTopActivity().javaClass.simpleName)
        Logger.t("login_debug").d(userToken)
        // Only this page takes the code: on top, or right under WeChat's reply page (still on the stack).
        if (ActivityStack.getInstance().getTopActivity() == this || ActivityStack.getInstance().getPreviousActivity() == this) {
            // A null token is ignored silently, with no loading shown and no request sent.
            var token = userToken.getToken()
            token?.let {
                showLoading("获取微信授权信息...")
                vm.wxLogin(
                    it,
                    SmsLoginHideLoadingAction(this)
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent);
        if (intent != null) {
            // The flag is re-read on every new intent, so a later intent without the extra resets
            // forceLogin to false.
            forceLogin = intent.getBooleanExtra("is_force", false)
            if (forceLogin) {
                ActivityStack.getInstance().finishAllExceptActivity(this);
            }
        }
    }

    override fun initData() {
        EventBus.getDefault().register(this);
        // Stored login info is cleared on every creation, before tryFingerLogin reads the
        // fingerprint account settings.
        AccountHelper.clearLocalLoginInfo();
        forceLogin = intent.getBooleanExtra("is_force", false)
        if (forceLogin) {
            ActivityStack.getInstance().finishAllExceptActivity(this);
        }
        ivBack.setOnClickListener(this)
        tvRegister.setOnClickListener(this)
        btnLogin.setOnClickListener(this)
        tvLookAround.setOnClickListener(this)
        lyWxLogin.setOnClickListener(this)
        lyPwdLogin.setOnClickListener(this)

        // Passes this page to the widget as its send-SMS listener.
        phoneSmsWidget.setSendSmsListener(this);

        tryFingerLogin()
    }

    override fun initView() {
        // Each observer is bound to this activity as lifecycle owner, so LiveData stops delivering
        // to it once the page is destroyed.
        vm.wxTokenLiveData.observe(this, WxAuthResponseHandler(this))
        vm.wxUserLiveData.observe(this, WxUserInfoResponseHandler(this))
        vm.sendSmsLiveData.observe(this, SmsLoginResponseObserver(this))
        vm.verifyCodeLiveData.observe(
            this,
            SmsLoginSuccessObserver(
                this
            )
        )
    }

    /**
     * 尝试打开指纹登录
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun tryFingerLogin() {
        //尝试指纹登录
        if (AccountHelper.isFingerLoginOpen()) {
            val fingerLoginAccount = AccountHelper.getFingerLoginAccount()
            val fingerLoginPwd = AccountHelper.getFingerLoginPwd()
            // Both stored values must be non-blank. If either is blank, no fingerprint prompt
            // appears and the user signs in by SMS.
            if (fingerLoginAccount.isNotBlank() && fingerLoginPwd.isNotBlank()) {
                //判断设备是否支持指纹登录
                val fingerprintAuth = FingerprintAuth()
                if (fingerprintAuth.isFingerprintAvailable()) {
                    // The phone field is filled with the stored account before the prompt, so the
                    // number being signed in is visible.
                    phoneSmsWidget.setPhoneNumberText(fingerLoginAccount)
                    FingerprintAuthenticator(
                        this, FingerprintLoginCallback(
                            this,
                            fingerLoginAccount, fingerLoginPwd
                        )
                    ).authenticate()
                }
            }
        }
    }

    fun exitLogin() {
        // When this is the only activity on the stack, finishing alone would leave no screen, so
        // the Flutter main page is opened. For example, a count of 1 finishes and opens
        // "main_page", while a count of 3 only finishes.
        if (ActivityStack.getInstance().getActivityCount() == 1) {
            finish()
            openFlutterPage("main_page")
        } else {
            finish()
        }
    }

    /**
     * 打开注册页面
     */
    fun openRegister() {
        ARouter.getInstance().build("/account_m/RegisterActivity")
            .navigation()
    }

    override fun showMessage(mobile: String) {
        // Requests a login-type SMS code for the given number, and the reply goes to
        // SmsLoginResponseObserver.
        vm.sendSms(mobile, SmsBusinessType.AppSmsLogin.code)
    }

    fun showAgreementDialog(account: String?) {
        val spanBuilder = SpanBuilder.create()
        spanBuilder.append("请仔细阅读并确认同意《示例平台注册协议》与《示例平台隐私政策》")
        // The keyword strings must match the appended text exactly, or those titles get no click
        // handler or colour.
        spanBuilder.setClickableKeyword("《示例平台注册协议》", false, UserAgreementNavListener)
        spanBuilder.setClickableKeyword("《示例平台隐私政策》", false, HikWebClickListener)
        spanBuilder.colorKeyword(ContextCompat.getColor(this, R.color.blue_c1685ff), "《示例平台注册协议》")
        spanBuilder.colorKeyword(ContextCompat.getColor(this, R.color.blue_c1685ff), "《示例平台隐私政策》")
        val text = spanBuilder.getText()
        // The message uses the widget's current number, while the confirm callback receives the
        // account argument, with null turned into "".
        val msg = phoneSmsWidget.phoneNumberText + "手机尚未注册\n是否立即注册？"
        ConfirmDialog(
            this,
            msg,
            text,
            "取消",
            "同意协议",
            SetPasswordNavCallback(this, account ?: "")
        ).show()
    }

    /**
     * The builder is created only on first access, from LoginSuccessDialogProvider2 holding this
     * activity.
     */
    private val promptDialog: DialogBuilder<PromptDialog> by lazy(LoginSuccessDialogProvider2(this))

    override fun onInputChanged() {
        // This only checks that both fields are filled; the real format checks happen in onClick.
        btnLogin.isEnabled = phoneSmsWidget.phoneNumberText.isNotEmpty() &&
                phoneSmsWidget.smsText.isNotEmpty()
    }
}
