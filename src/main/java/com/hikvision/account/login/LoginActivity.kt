/*
 * Runs the login screen in two modes: 1 is phone number plus password, and 2 is quick login or
 * registration, which hands off to an SMS-code page. initData clears stored login data, reads the
 * mode and force flags from the intent, builds the agreement text, wires the clicks, applies the
 * mode and finally tries fingerprint login. Password and fingerprint logins both call vm.login.
 * The response LiveData observed in initView goes to AccountHelper.handlingLoginResult, which
 * either finishes the screen or shows the prompt dialog. The activity is registered on EventBus
 * from initData until onDestroy.
 */
package com.hikvision.account.login

import android.annotation.TargetApi
import android.os.Build
import android.text.InputType
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.account.ui.LoginViewModel
import app.flutter.openFlutterPage
import com.dalsabex.base.mvvm.BaseMVVMActivity
import app.activity.ActivityStack
import app.dialog.DialogBuilder
import app.dialog.PromptDialog
import app.ui.callbacks.toast.ToastUtils
import app.cache.PrefsHelper
import app.richtext.SpanBuilder
import app.track.ActivityTrackHelper
import app.validation.Validator
import app.share.ShareManager
import com.hikvision.account.R
import app.fingerprint.data.UserToken
import com.hikvision.account.ex.AccountHelper
import app.fingerprint.auth.FingerprintAuth
import app.fingerprint.auth.FingerprintAuthenticator
import com.orhanobut.logger.Logger
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.android.synthetic.main.account_activity_login.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/account_m/LoginActivity")
class LoginActivity : BaseMVVMActivity<LoginViewModel>(), View.OnClickListener {

    /**
     * Set from the "is_force" extra; when true the user has no way back out of this screen.
     */
    private var forceLogin = false
    // 1:手机号密码登录，2:手机号快捷登录/注册
    private var loginType = 2
    /**
     * Created on first use; shown only through the second callback given to
     * AccountHelper.handlingLoginResult.
     */
    private val promptDialog by lazy { PromptDialog(this).getDialogBuilder() }

    override fun getLayout(): Any = R.layout.account_activity_login

    override fun createViewModelLazy(): Lazy<LoginViewModel> = ViewModelLazy(viewModelClass = LoginViewModel::class,
            storeProducer = { viewModelStore },
            factoryProducer = { defaultViewModelProviderFactory })

    override fun initData() {
        // Local login info is cleared every time the screen is set up, before any new login
        // starts.
        AccountHelper.clearLocalLoginInfo()
        forceLogin = intent.getBooleanExtra("is_force", false)
        // The field defaults to 2, but a missing extra yields 1. Any other value also falls back
        // to password login, so login_type=5 becomes 1.
        loginType = intent.getIntExtra("login_type", 1)
        if (loginType != 2 && loginType != 1) {
            loginType = 1
        }
        if (forceLogin) {// 强制登录时不能返回
            // Finishes every other activity on the stack and hides the back arrow, so there is
            // nothing to return to.
            ActivityStack.getInstance().finishAllExceptActivity(this)
            ivBack.visibility = View.GONE
        }
        // Paired with the unregister in onDestroy, so onEvent receives UserToken events only while
        // this screen exists.
        EventBus.getDefault().register(this)

        //用户协议
        val spanBuilder = SpanBuilder.create()
        spanBuilder.append("勾选即视为同意《星河商城注册协议》\n与《星河商城隐私政策》")
        // The keywords are exact substrings of the text appended above. Their click handlers are
        // empty, so only the blue color has a visible effect.
        spanBuilder.setClickableKeyword("《星河商城注册协议》", false) { _, _ -> }
        spanBuilder.setClickableKeyword("《星河商城隐私政策》", false) { _, _ -> }
        spanBuilder.colorKeyword(ContextCompat.getColor(this, R.color.blue_c1685ff), "《星河商城注册协议》")
        spanBuilder.colorKeyword(ContextCompat.getColor(this, R.color.blue_c1685ff), "《星河商城隐私政策》")
        spanBuilder.applyToWithLinks(tvRules)

        ivBack.setOnClickListener(this)
        lySwitchLoginMode.setOnClickListener(this)
        btnLogin.setOnClickListener(this)
        lyWxLogin.setOnClickListener(this)
        tvForgetPwd.setOnClickListener(this)
        tvLookAround.setOnClickListener(this)
        ivRulesCheck.setOnClickListener(this)
        // The checkbox always starts unchecked, even though onClick saves its toggled state to
        // preferences.
        ivRulesCheck.isSelected = false

        // Applies the mode chosen above before fingerprint login may prefill the account field.
        updateLoginMode()

        tryFingerLogin()
    }


    @Override
    override fun initView() {
        // Every login response, whether from the button or from fingerprint, arrives here.
        vm.getResponse().observe(this, Observer { handleLoginResult(it) })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 登录按钮点击
     */
    private fun handleLoginClick() {
        // The agreement must be ticked before either login mode proceeds; the blocked attempt is
        // still tracked.
        if (!ivRulesCheck.isSelected) {
            ToastUtils.showToast("请先勾选《星河商城注册协议》与《星河商城隐私政策》")
            ActivityTrackHelper.track(this)
            return
        }

        val mobile = etAccount.text
        if (mobile.isNullOrBlank()) {
            ToastUtils.showToast("请输入手机号")
            return
        }

        // Password mode checks that both fields are non-blank, then logs in through the view
        // model.
        if (loginType == 1) { //密码登录
            val pwd = etPwd.text
            if (pwd.isNullOrBlank()) {
                ToastUtils.showToast("请输入密码")
                return
            }
            ActivityTrackHelper.track(this)
            showLoading()
            vm.login(etAccount.text.toString(), etPwd.text.toString())
        } else {
            // Quick mode does not log in here. A number that passes Validator.matchesPhone is
            // passed to the SMS-code page with preventSms set to false.
            val mobile = etAccount.text.toString()
            //快捷登录/注册
            if (Validator.matchesPhone(mobile)) {
                ActivityTrackHelper.track(this)
                val postcard = ARouter.getInstance().build("/home/RegisterIdentifyCodeActivity")
                postcard.withString("mobile", mobile)
                postcard.withBoolean("preventSms", false)
                postcard.navigation()
            } else {
                ToastUtils.showErrorToast("请输入正确的手机号")
            }
        }

    }

    /**
     * 更新登录模式
     */
    private fun updateLoginMode() {
        // Changes the title, hint, password row, switch label and keyboard type. The phone
        // keyboard is used only in quick mode, because password mode also accepts a customer code.
        if (loginType == 1) {
            tvTitle.text = "手机账号密码登录"
            etAccount.hint = "请输入你的手机号/星河客户代码"
            clPwd.visibility = View.VISIBLE
            tvForgetPwd.text = "忘记密码？"

            tvSwitchLoginMode.text = "快捷登录"
            etAccount.inputType = InputType.TYPE_CLASS_TEXT

            ivSwitchLoginMode.setImageResource(R.drawable.account_quick_login)
        } else if (loginType == 2) {
            tvTitle.text = "手机号快捷登录/注册"
            etAccount.hint = "请输入你的手机号"
            clPwd.visibility = View.GONE
            tvForgetPwd.text = ""

            tvSwitchLoginMode.text = "密码登录"
            etAccount.inputType = InputType.TYPE_CLASS_PHONE

            ivSwitchLoginMode.setImageResource(R.drawable.account_pwd_login)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v) {
            ivBack -> {
                finish()
            }
            lySwitchLoginMode -> { // 切换登录/注册模式
                // Toggles between the two modes; the entered account text is kept.
                loginType = if (loginType == 1) 2 else 1
                updateLoginMode()
            }
            btnLogin -> { //登录/注册点击事件
                handleLoginClick()
            }
            lyWxLogin -> { //微信登录事件
                // WeChat login is gated on the same agreement checkbox as the login button.
                if (ivRulesCheck.isSelected) {
                    ShareManager.getInstance().wxLogin(this)
                } else {
                    ToastUtils.showToast("请先勾选《星河商城注册协议》与《星河商城隐私政策》")
                    ActivityTrackHelper.track(this)
                }
            }
            tvForgetPwd -> {
                ARouter.getInstance().build("/home/ForgetActivity").navigation()
            }
            tvLookAround -> {
                openFlutterPage("main_page")
            }
            ivRulesCheck -> { //注册协议与隐私政策选框
                // The new state is saved under SP_KEY_AGREE_LOGIN_RULES, but initData does not
                // read it back.
                var isSelect: Boolean = !ivRulesCheck.isSelected
                ivRulesCheck.isSelected = isSelect
                PrefsHelper.putBoolean("SP_KEY_AGREE_LOGIN_RULES", isSelect)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun handleLoginResult(data: Any?) {
        // A null response is ignored. Otherwise AccountHelper either finishes this screen or shows
        // the prompt dialog.
        AccountHelper.handlingLoginResult(data ?: return, { finish() }, { promptDialog.show() })
    }

    /**
     * 微信登录事件
     */
    @Subscribe
    fun onEvent(event: UserToken) {
        // This handler only logs the simple class name of the activity ActivityStack reports as
        // previous; it starts no login.
        Logger.t("WxLogin").d("当前前台页面1：" + ActivityStack.getInstance().getPreviousActivity().javaClass.simpleName)
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun tryFingerLogin() {
        // Fingerprint login proceeds only if it is enabled, both the stored account and the stored
        // password are non-blank, and fingerprint hardware is available. Otherwise the screen
        // stays ready for manual login.
        if (AccountHelper.isFingerLoginOpen()) {
            val account = AccountHelper.getFingerLoginAccount()
            val pwd = AccountHelper.getFingerLoginPwd()
            if (account.isBlank() || pwd.isBlank()) {
                return
            }

            if (!FingerprintAuth().isFingerprintAvailable()) { // 无可用指纹模块
                return
            }
            // Prefills the stored account with the cursor at its end, so the user sees which
            // account the fingerprint will sign in.
            etAccount.setText(account)
            etAccount.setSelection(account.length)
            FingerprintAuthenticator(this, object : FingerprintAuthenticator.AuthCallback {
                // Every result callback logs in with the stored credentials; bizCode and status
                // are not checked. Errors and cancel leave the screen as it is.
                override fun onResult(bizCode: Int, status: String?, errString: String?) {
                    showLoading()
                    vm.login(account, pwd)
                }

                override fun onError(bizCode: Int, errorCode: Int, errString: CharSequence?) {}

                override fun onCancel(bizCode: Int) {}
            }).authenticate()

        }
    }

}
