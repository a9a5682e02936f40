/*
 * Runs the phone registration screen. The user enters a phone number and SMS code in
 * phoneSmsWidget and ticks the agreement toggle, and Next sends both values to vm.checkVerifyCode.
 * The widget reports back through the LoginView callbacks: onInputChanged updates the Next button,
 * and showMessage requests an SMS for the given number. Results come back through the three
 * LiveData observers attached in initView.
 */
package com.hikvision.account.new_login

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvvm.BaseMVVMActivity
import app.dialog.DialogBuilder
import app.dialog.PromptDialog
import com.hikvision.account.R
import com.hikvision.account.ex.AccountHelper
import app.account.login.ActivityViewModelFactoryProvider3
import app.account.login.ActivityViewModelStoreProvider3
import app.account.login.LoginSuccessDialogProvider
import app.account.login.LoginView
import app.account.login.LoginViewModel
import app.account.login.PhoneSmsSuccessObserver
import app.account.login.PhoneValidator
import app.account.login.PrivacyPolicyNavListener
import app.account.login.RegisterResultObserver
import app.account.login.RegisterResultObserver2
import app.account.login.SmsBusinessType
import app.account.login.UnionIdProvider
import app.account.login.UserAgreementNavClickListener
import app.flutter.openFlutterPage
import app.ui.callbacks.toast.ToastUtils
import app.track.ActivityTrackHelper
import app.richtext.SpanBuilder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.android.synthetic.main.account_activity_register.*

/**
 * 手机号注册页面
 *
 */
@Route(path = "/account_m/RegisterActivity")
class RegisterActivity : BaseMVVMActivity<LoginViewModel>(), View.OnClickListener, LoginView {
    // Computed by UnionIdProvider on the first read, then cached.
    val unionId: String? by lazy(UnionIdProvider(this))

    private val promptDialog: DialogBuilder<PromptDialog> by lazy(LoginSuccessDialogProvider(this))

    override fun onInputChanged() {
        // Next is enabled only when both fields have text; a filled phone with an empty code
        // leaves it disabled.
        btnNext.isEnabled =
            phoneSmsWidget.phoneNumberText.isNotEmpty()
                    && phoneSmsWidget.smsText.isNotEmpty()
    }

    override fun getLayout() = R.layout.account_activity_register

    override fun createViewModelLazy(): Lazy<LoginViewModel> {
        val factoryProducer = ActivityViewModelFactoryProvider3(this)
        return ViewModelLazy(
            LoginViewModel::class,
            ActivityViewModelStoreProvider3(this),
            factoryProducer
        )
    }


    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (v == ivBack) {
            finish()
        } else if (v == btnNext) {
            // The checks run in order: phone format, code length, then agreement. The first one
            // that fails shows a message, tracks the click itself and returns.
            if (!PhoneValidator.isPhoneValid(
                    phoneSmsWidget.phoneNumberText
                )
            ) {
                ToastUtils.showToast("请输入正确的手机号")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            //需要验证验证码
            if (phoneSmsWidget.smsText.length != 6) {
                ToastUtils.showToast("请输入正确的验证码")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }

            // 判断协议
            if (!ivRulesCheck.isSelected) {
                ToastUtils.showWarning("请先阅读并勾选《蓝鲸优选注册协议》与《蓝鲸优选隐私权政策》")
                ActivityTrackHelper.track(this)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }

            ActivityTrackHelper.track(this)
            // Stored account data is cleared before the code is checked; the result arrives
            // through verifyCodeResult.
            AccountHelper.clearAll()
            vm.checkVerifyCode(phoneSmsWidget.phoneNumberText, phoneSmsWidget.smsText)


        } else if (v == tvLookAround) {
            openFlutterPage("main_page")//返回首页
        } else if (v == ivRulesCheck) {
            ivRulesCheck.isSelected = !ivRulesCheck.isSelected
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initData() {
        ivBack.setOnClickListener(this)
        btnNext.setOnClickListener(this)
        tvLookAround.setOnClickListener(this)
        ivRulesCheck.setOnClickListener(this)
        // The widget reports send requests and input changes to this activity as its LoginView.
        phoneSmsWidget.setSendSmsListener(this)

        val spanBuilder = SpanBuilder.create()
        // Each keyword passed below is the same string as it appears in this text, and each one is
        // made clickable and coloured blue.
        spanBuilder.append("勾选即视为同意《蓝鲸优选注册协议》\n与《蓝鲸优选隐私政策》 ")
        spanBuilder.setClickableKeyword("《蓝鲸优选注册协议》", false, UserAgreementNavClickListener)
        spanBuilder.setClickableKeyword("《蓝鲸优选隐私政策》", false, PrivacyPolicyNavListener)
        spanBuilder.colorKeyword(ContextCompat.getColor(this, R.color.blue_c1685ff), "《蓝鲸优选注册协议》")
        spanBuilder.colorKeyword(ContextCompat.getColor(this, R.color.blue_c1685ff), "《蓝鲸优选隐私政策》")
        spanBuilder.applyToWithLinks(tvRules)
    }

    override fun initView() {
        vm.sendSmsResult.observe(this, RegisterResultObserver2(this))
        vm.smsLoginResult.observe(this, RegisterResultObserver(this))
        vm.verifyCodeResult.observe(this, PhoneSmsSuccessObserver(this))
    }


    override fun showMessage(mobile: String) {
        // Sends an SMS to the given number using the AppRegister business code.
        vm.sendSms(mobile, SmsBusinessType.AppRegister.code)
    }
}
