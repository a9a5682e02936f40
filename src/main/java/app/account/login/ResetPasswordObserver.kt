/*
 * Observes a password-reset response and logs it under the "json" tag. Only on success does it
 * show a notice and finish the SetPasswordActivity.
 */
package app.account.login

import androidx.lifecycle.Observer
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.new_login.SetPasswordActivity
import com.orhanobut.logger.Logger

class ResetPasswordObserver<T>(val activity: SetPasswordActivity) : Observer<T> {
    override fun onChanged(it: T) {
        // The cast checks only the BaseResponse class at runtime; any other observed type throws
        // ClassCastException here.
        val r: BaseResponse<String?> = it as BaseResponse<String?>
        Logger.t("json").d(r)
        if (r.isSuccess) {
            ToastUtils.showNotice("密码重置成功")
            activity.finish()
        }
    }
}
