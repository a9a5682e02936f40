/*
 * Lets a user link a phone number to the account named by the unionId intent extra. The embedded
 * phone/SMS widget collects the number and the code. On Next, the activity validates them and
 * calls the view model's bindWx. initData registers the click handlers and hands the activity to
 * the widget as its LoginView, so the widget's send-code button calls back into showMessage, which
 * asks the view model for an SMS. initView subscribes handlers to the view model's sendSmsResult
 * and verifyCodeResult. showAgreementDialog builds a confirm dialog whose message holds two
 * tappable, coloured agreement links.
 */
package com.hikvision.account.new_login

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.account.login.BoundPhoneCodeHandler
import app.account.login.BoundPhoneSuccessDialogProvider
import app.account.login.BoundPhoneHideLoadingAction
import app.account.login.BoundPhoneResponseHandler
import app.account.login.ConfirmDialog
import app.account.login.LoginView
import app.account.login.LoginViewModel
import app.account.login.PhoneValidator
import app.account.login.PrivacyPolicyNavClickListener
import app.account.login.SetPasswordConfirmAction
import app.account.login.SmsBusinessType
import app.account.login.UserAgreementNavClickListener
import app.ui.callbacks.toast.ToastUtils
import app.richtext.SpanBuilder
import app.track.ActivityTrackHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.hikvision.account.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.android.synthetic.main.account_activity_bound_phone.*

/**
 * 绑定手机号页面
 *
 */
@Route(path = "/account_m/BoundPhoneActivity")
class BoundPhoneActivity : BaseMVVMActivity<LoginViewModel>(), View.OnClickListener, LoginView {
    // Read from the intent lazily, on first use. It is null when the extra is absent, and the Next
    // handler treats that as a failed bind and closes the page.
    val unionId by lazy { intent.getStringExtra(INTENT_UNION_ID_KEY) }
    private val promptDialog by lazy(BoundPhoneSuccessDialogProvider(this))


    override fun onInputChanged() {
        // Next stays disabled until the phone field and the SMS field each hold at least one
        // character; the stricter checks run in onClick.
        btnNext.isEnabled = phoneSmsWidget.phoneNumberText.isNotEmpty() && phoneSmsWidget.smsText.isNotEmpty()
    }

    override fun getLayout(): Any = R.layout.account_activity_bound_phone

    override fun createViewModelLazy(): Lazy<LoginViewModel> = viewModels()

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v) {
            ivBack -> {
                finish()
            }
            btnNext -> {
                val phone = phoneSmsWidget.phoneNumberText
                if (PhoneValidator.isPhoneValid(phone)) {
                    val code = phoneSmsWidget.smsText
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showResToast(R.string.account_input_verification_code)
                        // Each early return must report the click itself, because returning skips
                        // the shared tracking call at the end of onClick.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    ActivityTrackHelper.track(this)
                    // Without a unionId there is nothing to bind, so the page shows a toast and
                    // closes instead of sending a request.
                    if (unionId == null) {
                        ToastUtils.showTextToast("绑定微信失败")
                        finish()
                    } else if (phoneSmsWidget.phoneNumberText.length != 11) {
                        ToastUtils.showTextToast("手机号或验证码错误")
                    } else {
                        // The loader is shown before the request starts, and the action given as
                        // the last argument receives this activity.
                        showLoading()
                        vm.bindWx(
                                phoneSmsWidget.phoneNumberText,
                                unionId!!,
                                phoneSmsWidget.smsText,
                                BoundPhoneHideLoadingAction(this)
                        )
                    }
                } else {
                    ToastUtils.showTextToast("手机号或验证码错误")
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }



    override fun initData() {
        ivBack.setOnClickListener(this)
        btnNext.setOnClickListener(this)
        phoneSmsWidget.setSendSmsListener(this)
    }

    override fun initView() {
        vm.sendSmsResult.observe(this, BoundPhoneResponseHandler(this))
        vm.verifyCodeResult.observe(this, BoundPhoneCodeHandler(this))
    }

    override fun showMessage(mobile: String) {
        // Called by the widget when its send button is tapped with a valid number; the AppWxBind
        // business type code tells the SMS request which flow it belongs to.
        vm.sendSms(mobile, SmsBusinessType.AppWxBind.code)
    }

    /**
     * 是否手机号注册
     */
    fun showAgreementDialog(data: String? = null) {
        val spanBuilder = SpanBuilder.create()
        // The clickable and coloured keywords set below are matched against this text, so they
        // must appear in it character for character.
        spanBuilder.append("请仔细阅读并确认同意《星河商城注册协议》与《星河商城隐私政策》")
        spanBuilder.setClickableKeyword("《星河商城注册协议》", false, UserAgreementNavClickListener)
        spanBuilder.setClickableKeyword("《星河商城隐私政策》", false, PrivacyPolicyNavClickListener)
        spanBuilder.colorKeyword(ContextCompat.getColor(this, R.color.blue_c1685ff), "《星河商城注册协议》")
        spanBuilder.colorKeyword(ContextCompat.getColor(this, R.color.blue_c1685ff), "《星河商城隐私政策》")
        val content = spanBuilder.getText()
        // The title embeds the entered number with its spaces removed, for example 13812345678
        // followed by the not-registered prompt.
        val v = "${phoneSmsWidget.phoneNumberText}手机尚未注册\n是否立即注册？"
        ConfirmDialog(
                this,
                v,
                content,
                "取消",
                "同意协议",
                SetPasswordConfirmAction(this, data.orEmpty())
        ).show()
    }

    companion object {
        const val INTENT_UNION_ID_KEY = "unionId"
    }
}
