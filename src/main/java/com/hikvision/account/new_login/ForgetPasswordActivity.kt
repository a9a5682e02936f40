/*
 * Handles both resetting a forgotten password and changing the password while logged in; initData
 * picks the title and phone handling from AccountManager's login state. In both cases the
 * phone/SMS widget gathers the number and the code and calls back into this activity as its
 * LoginView. Next checks the inputs and calls loginByPhoneCode on the view model. initView
 * observes that view model's pwdLoginResult and verifyCodeResult.
 */
package com.hikvision.account.new_login

import android.view.View
import androidx.activity.viewModels
import app.account.AccountManager
import app.account.login.ForgetPasswordResponseObserver
import app.account.login.ForgetPasswordSuccessObserver
import app.account.login.LoginView
import app.account.login.LoginViewModel
import app.account.login.PhoneValidator
import app.account.login.SmsBusinessType
import app.ui.callbacks.toast.ToastUtils
import app.track.ActivityTrackHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.hikvision.account.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.android.synthetic.main.account_activity_forget_password.*

@Route(path = "/account_m/ForgetPasswordActivity")
class ForgetPasswordActivity : BaseMVVMActivity<LoginViewModel>(), View.OnClickListener, LoginView {


    override fun onInputChanged() {
        btnNext.isEnabled = phoneSmsWidget.phoneNumberText.isNotEmpty() && phoneSmsWidget.smsText.isNotEmpty()
    }

    override fun getLayout(): Any = R.layout.account_activity_forget_password

    override fun createViewModelLazy(): Lazy<LoginViewModel> = viewModels()

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v) {
            ivBack -> {
                finish()
            }
            btnNext -> {
                // When logged in, the number is fixed from the profile, so the strict
                // PhoneValidator check runs only on a typed number.
                if (!AccountManager.isLoggedIn()) {
                    if (!PhoneValidator.isPhoneValid(phoneSmsWidget.phoneNumberText)) {
                        ToastUtils.showTextToast("请输入正确的手机号")
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                }
                phoneSmsWidget.smsText.apply {
                    // The code must be exactly six characters long. A five-digit entry, for
                    // example, shows the toast and returns, and reports the click itself because
                    // the return skips the final tracking call.
                    if (this.length != 6) {
                        ToastUtils.showTextToast("请输入正确的验证码")
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                }
                // The widget's own check also accepts a number with **** at positions 3 to 6. If
                // that check fails, the click ends with no message and no request.
                if(phoneSmsWidget.isPhoneValid){
                    ActivityTrackHelper.track(this)
                    showLoading()
                    vm.loginByPhoneCode(phoneSmsWidget.phoneNumberText, phoneSmsWidget.smsText)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    override fun initData() {
        if (AccountManager.isLoggedIn()) {
            tvTitle.text = "修改密码"
            // setFixedMobileNumber ignores a null or empty phone, so a profile without a number
            // leaves the field editable.
            phoneSmsWidget.setFixedMobileNumber(AccountManager.getUserInfo()?.phone)
        } else {
            tvTitle.text = "找回密码"
        }
        ivBack.setOnClickListener(this)
        btnNext.setOnClickListener(this)
        phoneSmsWidget.setSendSmsListener(this)
    }

    override fun initView() {
        vm.pwdLoginResult.observe(this, ForgetPasswordResponseObserver(this))
        vm.verifyCodeResult.observe(this, ForgetPasswordSuccessObserver(this))
    }

    override fun showMessage(mobile: String) {
        // Logged-in users get loadLoginState instead of an SMS request; only the logged-out path
        // sends a code, using the AppForget business type.
        if (AccountManager.isLoggedIn()) {
            vm.loadLoginState()
        } else {
            vm.sendSms(mobile, SmsBusinessType.AppForget.code)
        }
    }
}
