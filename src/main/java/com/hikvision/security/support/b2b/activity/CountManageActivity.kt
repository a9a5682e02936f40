/*
 * Account settings screen: the header's back button closes it, and three rows open password reset,
 * the authorisation list and account cancellation. When the view is set up, it observes two data
 * streams of the view model and asks it to send an SMS code to the current account phone. The view
 * model comes from createViewModelLazy and is used as vm2. As the fingerprint callback, a success
 * stores a preference flag and shows a toast, and an error shows its message if it is not empty.
 */
package com.hikvision.security.support.b2b.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.mvvm.BaseMVVMActivity
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.aop.R
import com.hikvision.security.support.R.id
import com.hikvision.security.support.ui.AuthorizeListActivity
import app.account.AccountManager
import app.cache.PrefsHelper
import app.dialog.EditTextDialog
import app.dialog.TextDialog
import app.fingerprint.auth.FingerprintAuthenticator
import app.fingerprint.auth.FingerprintAuth
import app.ui.callbacks.toast.ToastUtils
import app.b2b.count.ui.FingerprintAuthenticatorProvider
import app.b2b.count.ui.CountManageRefreshCallback
import app.b2b.count.ui.FingerLoginCallback
import app.b2b.count.ui.InputDialogProvider
import app.b2b.count.ui.PushSwitchObserver
import app.b2b.count.ui.PushSwitchViewModel

@Route(path = "/support/CountManageActivity")
class CountManageActivity :
    BaseMVVMActivity<PushSwitchViewModel>(),
    View.OnClickListener,
    FingerprintAuthenticator.AuthCallback , CompoundButton.OnCheckedChangeListener{


    private val fingerprintAuth = FingerprintAuth()


    /**
     * 输入弹窗
     */
    val inputDialog: EditTextDialog by lazy(InputDialogProvider(this))

    /**
     * 生物识别帮助类
     */
    val biometricPromptHelper: FingerprintAuthenticator by lazy(FingerprintAuthenticatorProvider(this))

    /**
     * 设置界面配置
     *
     */
    override fun initData() {
        findViewById<AppHeaderBar>(R.id.headerBar).setBackListener {
            finish()
        }
        intArrayOf(
            id.rlPw,
            id.rlAuthorize,
            id.rlCancellation
        ).forEach {
            // The safe call skips any id whose view is not in the current layout.
            findViewById<View?>(it)?.setOnClickListener(this)
        }
    }

    override fun initView() {
        // The mobile data observer gets this activity, while the push switch observer is one
        // shared object.
        vm2.mobileData.observe(this,FingerLoginCallback(this))
        vm2.pushSwitchData.observe(this,PushSwitchObserver)
        // An SMS code request is sent each time initView runs.
        vm2.sendSmsCode(AccountManager.getPhone())

    }

    /**
     * show dialog
     *
     */
    fun showFingerprintDialog(){
        TextDialog(this, CountManageRefreshCallback(this))
            .withTitle("提示")
            .withMessage(
                    """为保证您的账户安全，开启指纹登录，请不要在手机中预留他人指纹""".trimIndent()
            )
            .withConfirmText("我知道了")
            .show()
    }


    // layout resource id
    override fun getLayout(): Any {
        return R.layout.activity_count_manage
    }

    override fun onClick(v: View) {
        // Each click looks the rows up again and compares them by equality; the first match wins,
        // and any other view does nothing.
        when {
            v == findViewById<RelativeLayout>(id.rlPw) -> {
                // Both routed targets are opened by path through ARouter, while the authorisation
                // list is started with a plain Intent.
                ARouter.getInstance().build("/account_m/ForgetPasswordActivity").navigation()
            }
            v == findViewById<RelativeLayout>(id.rlAuthorize) -> {
               startActivity(Intent(this, AuthorizeListActivity::class.java))
            }
            v == findViewById<RelativeLayout>(id.rlCancellation) -> {
                ARouter.getInstance().build("/account_m/CancellationEntryActivity").navigation()
            }
            else -> {
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    }

    override fun createViewModelLazy(): Lazy<PushSwitchViewModel> {
        // The lambda defers reading the default factory; ViewModelLazy builds the model in this
        // activity's store on first access.
        val factory = { defaultViewModelProviderFactory }
       return ViewModelLazy(PushSwitchViewModel :: class,{ viewModelStore }, factory)
    }

    /**
     * 指纹回调成功
     *
     */
    override fun onResult(code: Int, tag: String?, password: String?) {
        // The flag is stored under "finger_login_open"; code, tag and password are not used here.
        PrefsHelper.putBoolean("finger_login_open", true)
        showResultToast(true, "指纹登录已开启")
    }

    /**
     * 指纹鉴权失败
     *
     */
    override fun onError(code: Int, errorCode: Int, errString: CharSequence?) {
        // Written to standard output, not to the Android log.
        println("tester：$code 失败,errorCode = {$errorCode},errString = {$errString}")
        // A null errString is passed on as null, which counts as empty and is therefore not shown.
        showResultToast(false, errString?.toString())
    }

    /**
     * 指纹取消
     *
     */
    override fun onCancel(code: Int) {
       
    }

    /**
     * 显示提示
     *
     */
    fun showResultToast(result: Boolean, msg: String?) {
        // TextUtils.isEmpty is true for both null and "", so neither shows a toast; result has no
        // effect.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg)
        }
    }
}
