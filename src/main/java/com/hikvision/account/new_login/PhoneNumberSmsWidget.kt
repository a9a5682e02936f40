/*
 * Compound view holding a phone field, an SMS code field, their clear buttons and a send-code
 * button with a 60-second countdown. Text and focus changes are delegated to watcher and listener
 * objects built with this widget. A tap on send with a valid number calls the LoginView registered
 * through setSendSmsListener, which the host activity uses to request the SMS. The host reads the
 * inputs back through phoneNumberText, smsText and isPhoneValid, and can lock the number with
 * setFixedMobileNumber.
 */
package com.hikvision.account.new_login

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.account.login.LoginView
import app.account.login.PhoneFocusListener
import app.account.login.PhoneTextWatcher
import app.account.login.PhoneValidator
import app.account.login.SmsFocusListener
import app.account.login.SmsTextWatcher
import app.ui.view.setVisibility
import com.hikvision.account.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.android.synthetic.main.account_widget_phone_number_sms.view.*

class PhoneNumberSmsWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), View.OnClickListener {

    var listener: LoginView? = null
    // At most one timer runs at a time, because starting a countdown, resetting it and detaching
    // the view each cancel the current one.
    private var countDownTimer: CountDownTimer? = null
    // Once markSmsSent has been called, later send taps still notify the listener but no longer
    // start a countdown.
    private var smsSent = false

    init {
        // Inflating into this view must come first, because initListeners reaches the inflated
        // child views.
        LayoutInflater.from(context).inflate(R.layout.account_widget_phone_number_sms, this, true)
        initListeners()
    }



    val formattedPhoneText: String
        get() {
            val s = phoneNumberText
            val builder = StringBuilder()
            for (i in 0 until s.length) {
                val temp = s[i]
                // A space goes in when the builder holds three characters and again at eight, so
                // 13812345678 becomes 138 1234 5678.
                if (builder.length == 3 || builder.length == 8) {
                    builder.append(" ")
                }
                builder.append(temp)
            }
            return builder.toString()
        }

    val phoneNumberText: String
        get() = etPhone.text.toString().replace(" ", "")

    val smsText: String
        get() = etSms.text.toString()

    fun markSmsSent() {
        smsSent = true
    }

    fun resetCountdown() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        // Passing zero re-enables the send button and restores its resend label.
        updateSendButton(0)
    }

    fun startCountdown() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(msec: Long) {
                // Remaining time is cut down to whole seconds, so a tick with 59999 ms left shows
                // 59s.
                updateSendButton((msec / 1000).toInt())
            }

            override fun onFinish() {
                updateSendButton(0)
            }
        }
        countDownTimer?.start()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v) {
            tvSendSms -> {
                // An invalid number is ignored silently: neither the listener nor the countdown is
                // triggered.
                if (this.isPhoneValid) {
                    listener?.showMessage(phoneNumberText)
                    if (!smsSent) {
                        startCountdown()
                    }
                }
            }
            ivClearPhone -> {
                etPhone.setText(null)
            }

            ivClearSms -> {
                etSms.setText(null)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops the timer from updating the button after the view has left the
        // window.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        super.onDetachedFromWindow()
    }

    fun setFixedMobileNumber(phone: String?) {
        // A null or empty phone leaves the field unchanged and editable.
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone)
            // Touch focus is turned off and the clear button hidden, so the fixed number cannot be
            // edited or cleared.
            etPhone.isFocusableInTouchMode = false
            setVisibility(ivClearPhone, View.GONE)
        }
    }

    fun setPhoneNumberText(phone: String) {
        etPhone.setText(phone)
        // Puts the cursor at the end of the new text.
        etPhone.setSelection(phone.length)
    }

    fun setSendSmsListener(mListener: LoginView) {
        this.listener = mListener
    }

    private fun initListeners() {
        tvSendSms.isSelected = true
        tvSendSms.setOnClickListener(this)
        ivClearPhone.setOnClickListener(this)
        ivClearSms.setOnClickListener(this)
        // Each watcher and focus listener gets this widget, so it can use the widget's state and
        // fields.
        etPhone.addTextChangedListener(PhoneTextWatcher(this))
        etSms.addTextChangedListener(SmsTextWatcher(this))
        etPhone.onFocusChangeListener = PhoneFocusListener(this)
        etSms.onFocusChangeListener = SmsFocusListener(this)
    }

    val isPhoneValid: Boolean
        get() {
            var num = phoneNumberText
            // A masked number such as 138****5678 has its mask replaced by 0000 before validation,
            // giving 13800005678. A mask at any other position is validated as it stands.
            if (num.contains("****") && num.indexOf("****") == 3) {
                num = num.replace("****", "0000")
            }
            return PhoneValidator.isPhoneValid(num)
        }

    private fun updateSendButton(countDownSec: Int) {
        // The button is clickable only at zero, that is, when no countdown is running.
        tvSendSms.isEnabled = countDownSec == 0
        if (countDownSec > 0) {
            tvSendSms.text = "${countDownSec}s重新获取"
        } else {
            tvSendSms.text = "重发验证码"
        }
    }
}
