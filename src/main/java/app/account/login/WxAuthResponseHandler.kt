/*
 * Handles the WeChat token result. A token starts the user-info fetch with its access token and
 * openid, and a null result hides loading and shows an authorization-failure error.
 */
package app.account.login

import androidx.lifecycle.Observer
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.account.bean.WxTokenResponse
import com.hikvision.account.new_login.SmsLoginActivity

class WxAuthResponseHandler(private val activity: SmsLoginActivity) : Observer<WxTokenResponse> {
    override fun onChanged(bean: WxTokenResponse?) {
        if (bean != null) {
            // Loading stays visible on success because the flow continues with the user-info
            // request.
            activity.vm.fetchWxUserInfo(bean.access_token, bean.openid)
        } else {
            activity.hideLoading()
            ToastUtils.showError("微信授权失败")
        }
    }
}
