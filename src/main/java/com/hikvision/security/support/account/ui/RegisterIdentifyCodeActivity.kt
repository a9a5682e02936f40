/*
 * Uses IdentifyCodeActivity's SMS code page to register or log in by phone. verifySmsCode sends
 * the mobile, the code and the app version name through registerAccount, with
 * RegisterResultObserver given this activity. handleRegisterResponse hides the loading indicator
 * and branches on the response code: it logs in, routes to password setup, raises a forced
 * password change, or reports failure. Login completes through AccountHelper with separate normal
 * and b2b success actions.
 */
package com.hikvision.security.support.account.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.ex.AccountHelper

import app.net.rx.RxSchedulers
import app.auth.LoginRouter
import app.dialog.DialogBuilder
import app.dialog.PromptDialog
import app.ui.callbacks.toast.ToastUtils
import app.device.AppInfo
import com.hikvision.api.AuthConfig
import account.ui.LoginSuccessToastProvider
import account.ui.RegisterB2bSuccessAction
import account.ui.RegisterLoginSuccessAction
import account.ui.RegisterResultObserver

/**
 * 注册时的验证码验证页
 */
@Route(name = "绑定手机号验证页", path = "/home/RegisterIdentifyCodeActivity")
class RegisterIdentifyCodeActivity : IdentifyCodeActivity() {

    /**
     * Built on first access by LoginSuccessToastProvider, which receives this activity.
     */
    val promptDialog: DialogBuilder<PromptDialog> by lazy(LoginSuccessToastProvider(this))

    override fun getPageTitle(): String {
        return "快捷登录"
    }

    override fun verifySmsCode() {
        registerAccount()
    }

    private fun registerAccount() {
        showLoading()
        AuthConfig.authService()
            .registerAccount(mobile, smsCode, AppInfo.getVersionName())
            .compose(RxSchedulers.transformer())
            .subscribe(RegisterResultObserver(this, null))
    }

    fun handleRegisterResponse(resp: BaseResponse<Any>) {
        hideLoading()
        when (resp.code) {
            // 登录成功
            0 -> {
                // Code 0 with null data does nothing beyond hiding the loading indicator.
                if (resp.data != null) {
                    handleLoginResult(resp.data!!)
                }

            }
            1 -> {
                // Password setup reuses the verified mobile and smsCode, and this page finishes so
                // it leaves the back stack.
                LoginRouter.openSetupPassword("setup", mobile, smsCode)
                finish()
            }
            10000 -> AccountHelper.alertUserMustModifyPassword()
            else -> {
                // Any other code marks verification failed and shows the server's message.
                onVerifyFailed()
                ToastUtils.showToast(resp.message)
            }
        }
    }

    fun handleLoginResult(loginResult: Any) {
        // Unlike PerfectUserInfoActivity, a second action, RegisterB2bSuccessAction, is passed
        // alongside the normal login action.
        AccountHelper.handlingLoginResult(loginResult, RegisterLoginSuccessAction(this), RegisterB2bSuccessAction(this))
    }


}
