/*
 * Runs the account-and-password login screen. A login click checks that both fields are filled and
 * then calls vm.loginWithPassword; a tap on lyWxLogin starts wxLogin through ShareManager, and the
 * UserToken that comes back over EventBus is passed to vm.wxLogin. Results come back through the
 * LiveData observers attached in initView, and applyToken stores a token and then leaves through
 * exitLogin. The activity is registered on EventBus in initData and unregistered in onDestroy, so
 * onEvent only runs between those two calls. When the is_force extra is true, every other activity
 * in the stack is finished.
 */
package com.hikvision.account.new_login

import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.mvvm.BaseMVVMActivity
import app.dialog.DialogBuilder
import app.dialog.PromptDialog
import com.hikvision.account.R
import com.hikvision.account.ex.AccountHelper
import com.hikvision.data.bean.account.TokenInfo
import app.log.Logger
import app.fingerprint.data.UserToken
import app.fingerprint.auth.FingerprintAuth
import app.fingerprint.auth.FingerprintAuthenticator
import app.account.login.ActivityViewModelFactoryProvider
import app.account.login.ActivityViewModelStoreProvider
import app.account.login.LoginViewModel
import app.account.login.PasswordFocusChangeListener
import app.account.login.PasswordTextWatcher2
import app.account.login.PasswordVisibilityToggleListener
import app.account.login.PhoneFocusChangeListener
import app.account.login.PhoneTextWatcher2
import app.account.login.PwdLoginCallback
import app.account.login.PwdLoginConfirmAction
import app.account.login.PwdLoginHideLoadingAction
import app.account.login.PwdLoginSuccessDialogProvider
import app.account.login.PwdLoginResponseHandler
import app.account.login.WxTokenObserver
import app.account.login.WxUserInfoObserver
import app.flutter.openFlutterPage
import app.activity.ActivityStack
import app.activity.FinishableActivity
import app.dialog.TextDialog
import app.ui.callbacks.toast.ToastUtils
import app.track.ActivityTrackHelper
import app.router.navigate
import app.share.ShareManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.android.synthetic.main.account_activity_pwd_login.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/account_m/PwdLoginActivity")
class PwdLoginActivity : BaseMVVMActivity<LoginViewModel>(), View.OnClickListener, FinishableActivity {
    private val promptDialog: DialogBuilder<PromptDialog> by lazy(PwdLoginSuccessDialogProvider(this))

    override fun getLayout() = R.layout.account_activity_pwd_login

    /**
     * The view model is created lazily on the first vm access, using the store and factory that
     * the two providers take from this activity.
     */
    override fun createViewModelLazy(): Lazy<LoginViewModel> {
        val factoryProducer = ActivityViewModelFactoryProvider(this)
        return ViewModelLazy(
            LoginViewModel::class,
            ActivityViewModelStoreProvider(this),
            factoryProducer
        )
    }


    /**
     * Read from the is_force extra in both initData and onNewIntent; a missing extra resets it to
     * false.
     */
    private var forceLogin = false

    @RequiresApi(Build.VERSION_CODES.O)
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // All click listeners set in initData lead here, and each branch matches on view identity.
        // A branch that returns early calls trackViewOnClick itself, so each click is tracked once
        // either way.
        if (v == ivBack) {
            exitLogin()
        } else if (v == tvRegister) {
            openRegisterPage()
        } else if (v == ivClearPhone) {
            etPhone.setText(null)
        } else if (v == ivClearPwd) {
            etPwd.setText(null)
        } else if (v == btnLogin) {
            // isEmpty catches null and zero-length text only; input made only of spaces passes and
            // is sent unchanged.
            if (TextUtils.isEmpty(etPhone.text)) {
                //手机号或账号不能为空
                ToastUtils.showToast(R.string.account_input_phone_or_account)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            if (TextUtils.isEmpty(etPwd.text)) {
                //密码不能为空
                ToastUtils.showToast(R.string.account_input_password)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            ActivityTrackHelper.track(this)//点击登录时隐藏键盘
            showLoading()
            vm.loginWithPassword(etPhone.text.toString(), etPwd.text.toString())
        } else if (v == tvForgetPwd) {
            ARouter.getInstance().build("/account_m/ForgetPasswordActivity").navigation()
        } else if (v == tvLookAround) {
            exitLogin()
        } else if (v == lyWxLogin) {
            ShareManager.getInstance().wxLogin(this)
        } else if (v == lySmsLogin) {
            // SMS login replaces this screen instead of stacking on top of it.
            navigate("/account_m/SmsLoginActivity")
            finish()//这里关闭页面
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)//神策埋点
    }

    private fun exitLogin() {
        // If this is the only activity left, finishing would leave nothing on screen, so the main
        // Flutter page is opened too. For example, a count of 1 finishes and opens main_page,
        // while a count of 3 only finishes.
        if (ActivityStack.getInstance().activityCount == 1) {
            finish()
            openFlutterPage("main_page")//返回首页
        } else {
            finish()
        }
    }

    fun openRegisterPage() {
        ARouter.getInstance().build("/account_m/RegisterActivity").navigation()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: UserToken) {
        Logger.getLogger("WxLogin").log("当前前台页面2：${ActivityStack.getInstance().previousActivity.javaClass.simpleName}")
        // The token is used only when this activity is the top one or the one just below it; any
        // other instance ignores the event.
        if (ActivityStack.getInstance().topActivity == this
            || ActivityStack.getInstance().previousActivity == this
        ) {
            val wxToken = event.token
            // A null token does nothing, so no loading indicator is shown.
            if (wxToken != null) {
                showLoading("获取微信授权信息...")
                vm.wxLogin(wxToken, PwdLoginHideLoadingAction(this))
            }
        }
    }

    /**
     * An existing instance reused with a new intent gets the same is_force handling as in
     * initData.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            forceLogin = intent.getBooleanExtra("is_force", false)
            if (forceLogin) {
                ActivityStack.getInstance().finishAllExceptActivity(this)
            }
        }

    }

    override fun initData() {
        EventBus.getDefault().register(this)
        // Stored login info is cleared each time the screen initialises, before any login attempt.
        AccountHelper.clearLocalLoginInfo()
        forceLogin = intent.getBooleanExtra("is_force", false)
        if (forceLogin) {
            ActivityStack.getInstance().finishAllExceptActivity(this)
        }
        ivBack.setOnClickListener(this)
        tvRegister.setOnClickListener(this)
        ivClearPhone.setOnClickListener(this)
        ivClearPwd.setOnClickListener(this)
        btnLogin.setOnClickListener(this)
        tvLookAround.setOnClickListener(this)
        lyWxLogin.setOnClickListener(this)
        lySmsLogin.setOnClickListener(this)
        tvForgetPwd.setOnClickListener(this)


        etPhone.addTextChangedListener(PhoneTextWatcher2(this))
        etPwd.addTextChangedListener(PasswordTextWatcher2(this))
        etPhone.setOnFocusChangeListener(PhoneFocusChangeListener(this))
        etPwd.setOnFocusChangeListener(PasswordFocusChangeListener(this))
        ivToggle.setOnClickListener(PasswordVisibilityToggleListener(this))
        // Runs after the text watchers are attached, so the account that it writes into etPhone
        // also goes through PhoneTextWatcher2.
        autoFillFingerLogin()
    }

    override fun initView() {
        vm.wxTokenResult.observe(this, WxTokenObserver(this))
        vm.wxUserResult.observe(this, WxUserInfoObserver(this))
        vm.sendSmsResult.observe(this, PwdLoginResponseHandler(this))
    }


    @TargetApi(Build.VERSION_CODES.M)
    private fun autoFillFingerLogin() {
        // There are three guards, and any one of them ends the method: the feature is off, the
        // stored account or password is blank (whitespace-only counts as blank), or fingerprint is
        // unavailable.
        if (!AccountHelper.isFingerLoginOpen()) {
            return
        }
        val account = AccountHelper.getFingerLoginAccount()
        val pwd = AccountHelper.getFingerLoginPwd()
        if (account.isBlank() || pwd.isBlank()) {
            return
        }
        //如果设备不支持指纹识别，则不需要往下走了
        if (!FingerprintAuth().isFingerprintAvailable()) {
            return
        }
        etPhone.setText(account)
        // Puts the cursor after the last character; an account of "abc" gives selection 3.
        etPhone.setSelection(account.length)
        // The stored password is handed only to the callback and is never written into etPwd.
        val authenticator = FingerprintAuthenticator(
            this,
            PwdLoginCallback(this, account, pwd)
        )
        authenticator.authenticate()
    }

    fun showRegisterDialog() {
        TextDialog(
            this, PwdLoginConfirmAction(this)
        )
            .withTitle("友情提示")
            .withMessage("您尚未注册蓝鲸优选账号，是否立即注册")
            .withCancelText("取消")
            .withConfirmText("去注册")
            .show()
    }


    /**
     * The token is saved before exitLogin, so it is already stored by the time this screen closes.
     */
    fun applyToken(info: TokenInfo) {
        AccountHelper.setToken(info)
        exitLogin()
    }
}
