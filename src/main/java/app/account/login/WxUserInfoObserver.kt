/*
 * Handles the Wx user-info result. A non-null user is saved through AccountManager and then used
 * for a unionid login whose callback hides loading. A null user hides loading and shows a failure
 * notice.
 */
package app.account.login

import androidx.lifecycle.Observer
import app.account.AccountManager
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.account.new_login.PwdLoginActivity
import com.hikvision.data.bean.account.WXUser

class WxUserInfoObserver<T>(val activity: PwdLoginActivity) : Observer<T> {
    override fun onChanged(it: T) {
        val wxUser: WXUser? = it as WXUser?
        wxUser?.let {
            // 保存微信，用户信息
            AccountManager.saveWxUser(it)

            // A null unionid is sent as an empty string, so the login call still runs.
            activity.vm.loginByUnionId(it.unionid ?: "",
                    WxUserInfoCallback(this@WxUserInfoObserver))
        } ?: activity.apply {
            hideLoading()
            ToastUtils.showNotice("获取微信用户信息失败")
        }
    }
}
