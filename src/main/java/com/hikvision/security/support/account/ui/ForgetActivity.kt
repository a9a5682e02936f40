/*
 * Lets a user who forgot the password request an SMS code for a phone number. onCreate binds the
 * back and next buttons to onClick, and next leads to sendVerifyCode. That method validates the
 * number, shows a loading dialog and sends the code. ForgetSendCodeCallback receives this
 * activity, the number and the activity's disposable to handle the reply.
 */
package com.hikvision.security.support.account.ui

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvc.NewBaseActivity
import com.hikvision.security.support.R

import app.net.rx.RxSchedulers
import app.ui.callbacks.toast.ToastUtils
import app.validation.Validator
import com.hikvision.api.AuthConfig
import account.ui.ForgetSendCodeCallback
import kotlinx.android.synthetic.main.hs_forget.*

@Route(path = "/home/ForgetActivity")
class ForgetActivity : NewBaseActivity(), View.OnClickListener {

    override fun onClick(v: View) {

        when (v) {
            ivBack -> finish()
            btnNext -> sendVerifyCode()
        }

    }

    private fun sendVerifyCode() {

        val phoneNumber: String = etAccount.text.toString()
        // An invalid number returns before the loading dialog is shown, so no dialog is left to
        // dismiss.
        if (!Validator.matchesPhone(phoneNumber)) {
            ToastUtils.showToast("请输入有效的手机号码")
            return
        }

        showLoadingDialog()
        AuthConfig.authService().sendSmsCode(phoneNumber)
            .compose(RxSchedulers.transformer())
            .subscribe(ForgetSendCodeCallback(this, phoneNumber, disposable))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hs_forget)
        // The synthetic view references only resolve after setContentView, so this must follow it.
        val views = arrayOf(ivBack, btnNext)
        views.forEach {
            it?.setOnClickListener(this)
        }
    }
}
