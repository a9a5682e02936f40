/*
 * Observes forgot-password responses and decides the next step. The loading indicator is hidden
 * first for every response. On success it opens the set-password screen with the phone number and
 * SMS id; on code 10904 it shows a fixed two-button notice dialog; any other response shows the
 * server's msg text as an error toast.
 */
package app.account.login

import androidx.lifecycle.Observer
import app.account.AccountManager
import app.dialog.ConfirmDialog
import app.log.Logger
import app.router.navigateWithJob
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.new_login.ForgetPasswordActivity

internal class ForgetPasswordResponseObserver<T>(val activity: ForgetPasswordActivity) :
    Observer<T> {

    override fun onChanged(t: T) {
        // Any emitted value that is not a BaseResponse fails here with a ClassCastException.
        val response = t as BaseResponse<*>
        activity.hideLoading()
        if (response.isSuccess) {
            navigateWithJob("/account_m/SetPasswordActivity", ForgetPasswordPostcardInit(
                response, this))
            // A logged-in user keeps this screen on the back stack; otherwise it is closed after
            // navigation is requested.
            if (!AccountManager.isLoggedIn()) {
                activity.finish()
            }
        } else if (response.code == 10904) {
            try {
                val dlg = ConfirmDialog(activity, false)
                dlg.setContent("该账号暂未在本次Beta公测范围内，请前往应用商城下载晨帆优选APP", true)
                dlg.hideTitle()
                dlg.setRightText("确定")
                dlg.setLeftText("取消")
                dlg.show()
                // Both buttons only dismiss the dialog.
                dlg.rightButton.setOnClickListener(ForgetDialogCloseListener(dlg))
                dlg.leftButton.setOnClickListener(ForgetDialogCancelListener(dlg))
                dlg.show()
            } catch (e: Exception) {
                Logger.withTag("kestrel").error(e)
            }
        } else {
            ToastUtils.showError(response.msg)
        }
    }
}
