/*
 * Lets the user enter a new password and submit it, either as a registration (action 3) or as a
 * password reset. The integer "action" extra decides everything else. initData uses it to pick the
 * title and button text. onClick checks the field against passwordPattern and sends the encrypted
 * password to the LoginViewModel. handleResult uses the action again to decide whether to log in
 * or to open the next page. The action, phone, smsUuid and unionId extras are read lazily from the
 * launching intent, on first use.
 */
package com.hikvision.account.new_login

import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsabex.base.mvvm.BaseMVVMActivity
import app.dialog.DialogBuilder
import app.dialog.PromptDialog
import com.hikvision.account.R
import com.hikvision.account.bean.WxLoginResult
import com.hikvision.account.ex.AccountHelper
import com.hikvision.data.bean.account.TokenInfo
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import app.account.AccountManager
import app.account.login.LoginViewModel
import app.util.GsonUtil
import app.richtext.StringUtils
import app.router.navigateWithJob
import app.track.ActivityTrackHelper
import app.ui.callbacks.toast.ToastUtils

import java.util.regex.Pattern
import com.orhanobut.logger.Logger

@Route(path = "/account_m/SetPasswordActivity")
class SetPasswordActivity : BaseMVVMActivity<LoginViewModel>(), View.OnClickListener {
    /**
     * A missing extra gives 0. That shows the "下一步" button, submits through submitPassword, and is
     * handled by the last branch of handleResult.
     */
    private val actionType by lazy { intent.getIntExtra("action", 0) }
    private val phoneNumber by lazy { intent.getStringExtra("phone") }
    private val smsUuid by lazy { intent.getStringExtra("smsUuid") }
    /**
     * Accepts 8 to 16 characters from uppercase, lowercase, digits and \W_ symbols. Each lookahead
     * rejects a string built from only two of those four groups, so at least three groups are
     * needed. For example, "Abcdefg1" passes, while "abcdefg1" fails the lower-plus-digit
     * lookahead.
     */
    private val passwordPattern: Pattern =
        Pattern.compile("""^(?![a-zA-Z]+${'$'})(?![A-Z0-9]+${'$'})(?![A-Z\W_]+${'$'})(?![a-z0-9]+${'$'})(?![a-z\W_]+${'$'})(?![0-9\W_]+${'$'})[a-zA-Z0-9\W_]{8,16}${'$'}""")
    private val unionId by lazy { intent.getStringExtra("unionId") }
    private val promptDialog: DialogBuilder<PromptDialog> by lazy { PromptDialog(this).getDialogBuilder() }

    override fun getLayout(): Any {
        return R.layout.account_activity_set_password
    }

    override fun createViewModelLazy(): Lazy<LoginViewModel> {
        return viewModels()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Each branch compares v by reference against a fresh lookup of the view. Only the four
        // views registered in initData send clicks here.
        when {
            v == findViewById<ImageView>(R.id.ivBack) -> {
                finish()
            }
            v == findViewById<ImageView>(R.id.ivClearPwd) -> {
                findViewById<EditText>(R.id.etPwd).setText(null)
            }
            v == findViewById<ImageView>(R.id.ivToggle) -> {
                findViewById<ImageView>(R.id.ivToggle).isSelected = !findViewById<ImageView>(R.id.ivToggle).isSelected
                if (findViewById<ImageView>(R.id.ivToggle).isSelected) {
                    //设为明文
                    findViewById<EditText>(R.id.etPwd).transformationMethod = HideReturnsTransformationMethod.getInstance()//设置明文显示
                } else {
                    findViewById<EditText>(R.id.etPwd).transformationMethod = PasswordTransformationMethod.getInstance()//设置密文显示
                }
                // Swapping the transformation method can move the cursor, so this puts it back at
                // the end of the text.
                findViewById<EditText>(R.id.etPwd).setSelection(findViewById<EditText>(R.id.etPwd).text.length)
            }
            v == findViewById<Button>(R.id.btnNext) -> {
                // The early returns skip the tracking call at the end of onClick, so each one
                // records the click itself before returning.
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.etPwd).text)) {
                    ToastUtils.showError("请输入密码")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                if (!passwordPattern.matcher(findViewById<EditText>(R.id.etPwd).text).matches()) {
                    //密码格式有误
                    ToastUtils.showError("密码格式不符合要求，请重新设置")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }

                ActivityTrackHelper.track(this)
                // Action 3 registers a new account. Every other action, including the default 0,
                // resets the password.
                when (actionType) {
                    3 -> submitRegister()
                    else -> submitPassword()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initData() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClearPwd).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivToggle).setOnClickListener(this)
        findViewById<Button>(R.id.btnNext).setOnClickListener(this)
        findViewById<EditText>(R.id.etPwd).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Shows the clear button whenever there is text, whether or not the field has focus.
            override fun afterTextChanged(s: Editable?) {
                //有输入时显示清除按钮
                findViewById<ImageView>(R.id.ivClearPwd).visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }
        })
        // On focus changes, the clear button is also hidden when the field loses focus, even if it
        // still holds text.
        findViewById<EditText>(R.id.etPwd).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            findViewById<ImageView>(R.id.ivClearPwd).visibility =
                if (hasFocus && findViewById<EditText>(R.id.etPwd).text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        }
        // Actions 0, 2 and 3 share the "设置密码" title; any other value gets "重置密码". Only action 0
        // labels the button "下一步".
        when (actionType) {
            0 -> {
                findViewById<TextView>(R.id.tvTitle).text = "设置密码"
                findViewById<EditText>(R.id.etPwd).hint = "请设置新密码"
                findViewById<Button>(R.id.btnNext).text = "下一步"
            }
            2 -> {
                findViewById<TextView>(R.id.tvTitle).text = "设置密码"
                findViewById<EditText>(R.id.etPwd).hint = "请设置新密码"
                findViewById<Button>(R.id.btnNext).text = "确定"
            }
            3 -> {
                findViewById<TextView>(R.id.tvTitle).text = "设置密码"
                findViewById<EditText>(R.id.etPwd).hint = "请设置新密码"
                findViewById<Button>(R.id.btnNext).text = "确定"
            }
            else -> {
                findViewById<TextView>(R.id.tvTitle).text = "重置密码"
                findViewById<EditText>(R.id.etPwd).hint = "请设置新密码"
                findViewById<Button>(R.id.btnNext).text = "确定"
            }
        }
        // The +86 prefix is fixed here. Only the number from the intent goes through
        // maskPhoneNumber.
        findViewById<TextView>(R.id.tvPhone).text = "注册手机号 +86  ${StringUtils.maskPhoneNumber(phoneNumber)}"

    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun initView() {
        // Both LiveData streams feed the same handler. The branch taken there depends on
        // actionType, not on which stream emitted.
        vm.sendSmsResult.observe(this, Observer { handleResult(it) })
        vm.resetPwdResult.observe(this, Observer { handleResult(it) })
    }

    /**
     * 提交新密码，根据当前状态选择重置方式
     *
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun submitPassword() {
        showLoading()
        try {
            // A logged-in user resets through resetPassword; otherwise the SMS variant is used.
            // Both get the smsUuid from the intent and the encrypted field text. An exception here
            // is only logged.
            if (AccountManager.isLoggedIn()) {
                vm.resetPassword(smsUuid, AccountHelper.getEncryptPwd(findViewById<EditText>(R.id.etPwd).text.toString()))
            } else {
                vm.resetPasswordBySms(smsUuid, 2, AccountHelper.getEncryptPwd(findViewById<EditText>(R.id.etPwd).text.toString()), 1)
            }
        } catch (e: Exception) {
            Logger.t("account_log").d(e)
        }
    }

    /**
     * 注册账号
     *
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun submitRegister() {
        // The lazy unionId is read once, so this check guarantees that the !! below sees a
        // non-empty value. On the empty path, no loading indicator is shown.
        if (unionId.isNullOrEmpty()) {
            ToastUtils.showError("注册失败：unionId异常")
        } else {
            showLoading()
            val password = AccountHelper.getEncryptPwd(findViewById<EditText>(R.id.etPwd).text.toString())
            // hideLoading is passed as the completion callback, which closes the indicator opened
            // just above.
            vm.registerWx(phoneNumber, unionId!!, smsUuid, password) { hideLoading() }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun handleResult(result: Any?) {
        when (actionType) {
            3 -> {
                // Results of any other type are ignored in this branch.
                if (result is WxLoginResult) {
                    AccountHelper.loginSuccess(result)
                }
            }
            2 -> {
                ToastUtils.showSuccess("密码设置成功")
                // The result is forwarded unchanged as the "data" object to the identify-certify
                // route.
                navigateWithJob("/account_m/IdentifyCertifyActivity") { withObject("data", result) }

            }
            else -> {
                ToastUtils.showSuccess("密码重置成功")
                Logger.t("json").d("密码重置成功")
                if (result != null) {
                    try {
                        // Serialising to JSON and parsing back turns the untyped result into a
                        // TokenInfo, as long as its field names match. The activity finishes only
                        // after loginSuccess calls back.
                        val tokenInfo = GsonUtil.fromJson(GsonUtil.toJson(result), TokenInfo::class.java)
                        AccountHelper.loginSuccess(tokenInfo) { finish() }
                    } catch (e: Exception) {
                        Logger.t("account_log").d(e)
                    }
                }
            }
        }
    }

}
