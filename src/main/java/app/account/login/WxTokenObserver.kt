/*
 * First step of the Wx login on the password screen. A non-null token response starts a user-info
 * fetch with its access_token and openid. A null response hides loading and shows a failure
 * notice.
 */
package app.account.login

import androidx.lifecycle.Observer
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.account.bean.WxTokenResponse
import com.hikvision.account.new_login.PwdLoginActivity

class WxTokenObserver<T>(val activity: PwdLoginActivity) : Observer<T> {
    override fun onChanged(it: T) {
        val token: WxTokenResponse? = it as WxTokenResponse?
        token?.let {
            activity.vm.fetchWxUserInfo(it.access_token, it.openid)
        } ?: activity.apply {
            hideLoading()
            ToastUtils.showNotice("微信授权失败")
        }
    }
}
