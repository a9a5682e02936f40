/*
 * Handles the fetched WeChat user. A user is saved through AccountManager and then used for a
 * unionid login, and a null user hides loading and shows an error toast.
 */
package app.account.login

import androidx.lifecycle.Observer
import app.account.AccountManager
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.account.new_login.SmsLoginActivity
import com.hikvision.data.bean.account.WXUser

class WxUserInfoResponseHandler(private val activity: SmsLoginActivity) : Observer<WXUser> {
    override fun onChanged(bean: WXUser?) {
        if (bean != null) {
            AccountManager.saveWxUser(bean)

            // A null unionid is replaced before the call. Hiding loading is left to the lambda
            // passed to loginByUnionId.
            activity.vm.loginByUnionId(bean.unionid ?: "") {
                activity.hideLoading()
            }
        } else {
            activity.hideLoading()
            ToastUtils.showError("获取微信用户信息失败")
        }
    }
}
