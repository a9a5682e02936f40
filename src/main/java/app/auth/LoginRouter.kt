/*
 * Opens login-related screens through ARouter. SMS login goes through navigateWithJob with a
 * PostcardForceFlag. The profile-completion and set-password screens are built here with string
 * extras and navigated to at once.
 */
package app.auth

import app.router.navigateWithJob
import com.alibaba.android.arouter.launcher.ARouter

object LoginRouter {

    @JvmStatic
    fun openSmsLogin(forceLogin: Boolean = false) {
        openSmsLoginWithRequest(2, forceLogin)
    }


    fun openPerfectUserInfo(mobile: String, password: String, uuid: String) {
        // The extra keys mobile, password and uuid must match the names the target screen reads.
        ARouter.getInstance()
            .build("/home/PerfectUserInfoActivity")
            .withString("mobile", mobile)
            .withString("password", password)
            .withString("uuid", uuid)
            .navigation()
    }

    @JvmStatic
    fun openSmsLoginWithRequest(requestCode: Int, forceLogin: Boolean) {
        // The force flag reaches the target screen as the boolean extra is_force, which
        // PostcardForceFlag writes onto the postcard.
        navigateWithJob("/account_m/SmsLoginActivity", PostcardForceFlag(forceLogin))

    }

    /**
     * 设置新密码
     *
     * @param action 用户行为
     * @param mobile 手机号
     * @param smsCode 验证码
     */
    fun openSetupPassword(action: String, mobile: String, smsCode: String) {
        ARouter.getInstance()
            .build("/home/SetupPasswordActivity")
            .withString("action", action)
            .withString("mobile", mobile)
            .withString("smsCode", smsCode)
            .navigation()
    }
}
