/*
 * Base page for entering an SMS code. It reads the phone number and the title from the intent,
 * then either sends the code or only starts the resend countdown. It calls the subclass's
 * verifySmsCode once every digit is in. smsCode holds the last complete entry for the subclass to
 * read, and onVerifyFailed empties both it and the input. The resend link runs a 60-second timer;
 * a failed send or the timer's end stops it, and onDestroy cancels it.
 */
package com.hikvision.security.support.account.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.dalsabex.base.mvc.NewBaseActivity
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.dalsabex.base.net.retrofit.BaseResponse
import com.app.security.support.account.event.RecoveryFailedEvent
import com.hikvision.api.AuthConfig
import com.hikvision.security.support.R
import com.hikvision.security.support.widget.VerificationCodeInput
import app.net.rx.BaseObserver
import app.net.rx.RxSchedulers
import app.ui.callbacks.toast.ToastUtils
import org.greenrobot.eventbus.Subscribe

/**
 * SMS code page: the code goes to the "mobile" extra unless "preventSms" is set (the page before
 * already sent it); a complete code is handed to the subclass through verifySmsCode.
 */
abstract class IdentifyCodeActivity : NewBaseActivity(), VerificationCodeInput.OnCompleteListener, View.OnClickListener {

    /**
     * Empty when the intent has no "mobile" extra.
     */
    var mobile: String = ""
    /**
     * Set just before verifySmsCode runs.
     */
    var smsCode: String = ""

    private var countDownTimer: CountDownTimer? = null

    abstract fun getPageTitle(): String

    abstract fun verifySmsCode()

    fun showLoading() {
        showLoadingDialog()
    }

    fun hideLoading() {
        dismissLoadingDialog()
    }

    /** Clears the entered code so the user can type it again. */
    fun onVerifyFailed() {
        smsCode = ""
        findViewById<VerificationCodeInput>(R.id.codeInput).clearInput()
    }

    /**
     * Runs for each RecoveryFailedEvent the bus delivers, so a failure reported elsewhere also
     * clears the input here.
     */
    @Subscribe
    fun onEvent(event: RecoveryFailedEvent) {
        onVerifyFailed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_identify_code)
        mobile = intent.getStringExtra("mobile").orEmpty()
        val headerBar = findViewById<AppHeaderBar>(R.id.headerBar)
        // A "pageTitle" extra takes priority over the subclass's title.
        headerBar.setTitle(intent.getStringExtra("pageTitle") ?: getPageTitle())
        headerBar.setBackListener { finish() }
        findViewById<TextView>(R.id.tvMobile).text = "验证码已发送至 $mobile"
        findViewById<VerificationCodeInput>(R.id.codeInput).setOnCompleteListener(this)
        findViewById<TextView>(R.id.tvResend).setOnClickListener(this)
        if (intent.getBooleanExtra("preventSms", false)) {
            startCountdown()
        } else {
            sendSms()
        }
    }

    override fun onCodeComplete(code: String) {
        smsCode = code
        verifySmsCode()
    }

    /**
     * In onCreate only the resend link gets this listener, so any click here is a resend.
     */
    override fun onClick(v: View?) {
        sendSms()
    }

    private fun sendSms() {
        // The countdown starts before the request, so the link stays disabled while the request is
        // in flight. A failure re-enables it.
        startCountdown()
        AuthConfig.authService().sendSmsCode(mobile)
            .compose(RxSchedulers.transformer())
            .subscribe(SmsSendObserver(this))
    }

    /** The resend link is disabled for 60 seconds and shows the seconds left. */
    fun startCountdown() {
        val tvResend = findViewById<TextView>(R.id.tvResend)
        // Cancels any running timer first, so two timers never write the same label.
        countDownTimer?.cancel()
        tvResend.isEnabled = false
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(msec: Long) {
                // Integer division drops the remainder, so 59 400 ms left shows 59.
                tvResend.text = "${msec / 1000}s后重新发送"
            }

            override fun onFinish() {
                stopCountdown()
            }
        }.start()
    }

    fun stopCountdown() {
        countDownTimer?.cancel()
        val tvResend = findViewById<TextView>(R.id.tvResend)
        tvResend.isEnabled = true
        tvResend.text = "重新发送"
    }

    override fun onDestroy() {
        // Stops ticks from touching the views after the page is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private class SmsSendObserver(private val activity: IdentifyCodeActivity) : BaseObserver<Any?>(activity.disposable) {
        /**
         * On success the countdown keeps running to its end.
         */
        override fun onSuccess(response: BaseResponse<Any?>) {
        }

        override fun onFail(response: BaseResponse<Any?>) {
            ToastUtils.show(response.message)
            activity.stopCountdown()
        }
    }
}
