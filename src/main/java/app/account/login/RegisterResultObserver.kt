/*
 * Logs each response under the devlog tag, then dispatches on its code: 0 shows a dialog whose
 * confirm runs RegisterSuccessAction, 10103 and 10904 each build a ConfirmDialog, 10109 navigates
 * to SetPasswordActivity, and any other code toasts the response message. The activity stays
 * public so RegisterSuccessAction can reach its view model through this observer.
 */
package app.account.login

import androidx.lifecycle.Observer
import app.dialog.ConfirmDialog
import app.dialog.TextDialog
import app.log.Logger
import app.router.navigateWithJob
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.R
import com.hikvision.account.new_login.PhoneNumberSmsWidget
import com.hikvision.account.new_login.RegisterActivity

class RegisterResultObserver<T>(val activity: RegisterActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // Unchecked cast: any value that is not a BaseResponse throws ClassCastException before
        // anything is logged.
        val response = t as BaseResponse<*>
        Logger.tag("devlog").log(response)
        when (response.code) {
            0 -> {
                activity.let {

                    // This observer is handed over so the confirm action can reach the activity's
                    // view model and the response.
                    TextDialog(activity, RegisterSuccessAction(response, this))
                        .withTitle("友情提示")
                        .withMessage("您已注册，请直接登录")
                        .withCancelText("取消")
                        .withConfirmText("直接登录")
                        .show()
                }
            }
            10103 -> {
                // Any exception while building or showing this dialog is caught and ignored, so
                // the code then has no visible effect.
                try {
                    val dialog = ConfirmDialog(
                        activity,
                        false
                    )
                    dialog.setContent(response.msg, true)
                    dialog.setRightText("联系客服")
                    dialog.setLeftText("取消")
                    dialog.show();
                    // Listeners are attached after the first show(); the left button only
                    // dismisses, while the right one also sends the link-service event.
                    dialog.leftButton.setOnClickListener(ContactCancelClickListener(dialog))
                    dialog.rightButton.setOnClickListener(ContactServiceClickListener(dialog))
                    dialog.show();
                } catch (e: Exception) {

                }
            }
            10904 -> {
                try {
                    val dialog = ConfirmDialog(
                        activity,
                        false
                    )
                    dialog.setContent("该账号暂未在本次Beta公测范围内，请前往应用商城下载星辰易购APP", true)
                    // The title is hidden here before the button texts are set.
                    dialog.hideTitle()
                    dialog.setRightText("确定")
                    dialog.setLeftText("取消")
                    dialog.show();
                    dialog.leftButton.setOnClickListener(DialogCancelClickListener(dialog))
                    dialog.rightButton.setOnClickListener(DialogCancelClickListener2(dialog))
                    dialog.show();
                } catch (e: Exception) {
                    // Unlike the 10103 branch, an exception here is logged under devlog.
                    Logger.tag("devlog").log(e)
                }
            }
            // Selects action 2 when unionId is null or empty, otherwise action 3 plus the unionId,
            // and passes the widget's current phone text and the response data's string form as
            // smsUuid.
            10109 -> {
                //设置密码
                navigateWithJob("/account_m/SetPasswordActivity") {
                    if(activity.unionId.isNullOrEmpty()) {
                        withInt("action", 2)
                    }else{
                        withInt("action", 3)
                        withString("unionId", activity.unionId)
                    }
                    withString(
                        "phone",
                        activity.findViewById<PhoneNumberSmsWidget>(R.id.phoneSmsWidget).phoneNumberText
                    )
                    withString("smsUuid", response.data.toString())
                }
            }
            else ->  ToastUtils.show(response.msg)
        }
    }
}
