/*
 * Watches login responses on the login screen, hides its loading view, and then acts on the
 * response code.
 */
package app.account.ui

import androidx.lifecycle.Observer
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.ex.AccountHelper
import com.hikvision.account.login.LoginActivity
import com.alibaba.android.arouter.launcher.ARouter

class LoginResponseObserver<T>(private val activity: LoginActivity) : Observer<T> {

    override fun onChanged(value: T) {
        // Each observed value must be a BaseResponse, because any other type makes this cast throw
        // ClassCastException.
        val responseVO = value as BaseResponse<*>
        activity.hideLoading()
        // With code 0, non-null data is dispatched and null data is ignored. Code 10 opens phone
        // binding, code 10000 forces a password change, and any other code shows the server
        // message.
        when (responseVO.code) {
            0 -> {
                val data = responseVO.data
                if (data != null)
                    LoginActivity.dispatchLoginResult(activity, data)
            }
            10 -> ARouter.getInstance().build("/home/BindPhoneNumberActivity").navigation()
            10000 -> AccountHelper.alertUserMustModifyPassword()
            else -> ToastUtils.showToast(responseVO.message)
        }
    }
}
