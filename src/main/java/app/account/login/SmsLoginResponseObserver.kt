/*
 * Dispatches SMS-login responses by code after hiding the loading indicator and logging the whole
 * response at debug level. Code 0 completes login from the returned token data, and the other
 * listed codes show dialogs, open screens or hand off to AccountHelper. Any unmatched code shows
 * the response's message field as a toast.
 */
package app.account.login

import androidx.lifecycle.Observer
import app.dialog.ConfirmDialog
import app.log.Logger
import app.ui.callbacks.toast.ToastUtils
import app.util.GsonUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.bean.SmsUuidBean
import com.hikvision.account.ex.AccountHelper
import com.hikvision.account.new_login.SmsLoginActivity
import com.hikvision.data.bean.account.TokenInfo

internal class SmsLoginResponseObserver<T>(val activity: SmsLoginActivity) : Observer<T> {

    override fun onChanged(t: T) {
        // Values that are not a BaseResponse fail this cast before any UI change.
        val response = t as BaseResponse<*>
        activity.hideLoading()
        val logger = Logger.withTag("kestrel")
        logger.debug(response)
        when (response.code) {
            0 -> {
                val data = response.data
                // With code 0 but null data nothing further happens, leaving the user on this
                // screen with loading hidden.
                if (data != null) {
                    // The data arrives untyped, so it is written back to JSON and parsed again to
                    // obtain a TokenInfo for loginSuccess.
                    val string = GsonUtil.toJson(data)
                    val tokenInfo = GsonUtil.GsonToBean(string, TokenInfo::class.java)
                    AccountHelper.loginSuccess(tokenInfo, SmsLoginFinishAction(this))
                }
            }
            10103 -> try {
                val dlg = ConfirmDialog(activity, false)
                // This dialog shows the server's msg text, with its buttons wired to
                // ServiceLinkClickListener and DialogRetryListener.
                dlg.setContent(response.msg, true)
                dlg.setRightText("联系客服")
                dlg.setLeftText("取消")
                dlg.show()
                dlg.rightButton.setOnClickListener(ServiceLinkClickListener(dlg))
                dlg.leftButton.setOnClickListener(DialogRetryListener(dlg))
                dlg.show()
            } catch (e: Exception) {
                // a dialog that cannot be shown is skipped silently
            }
            10109 -> {
                try {
                    // The smsUuid comes from the same JSON round trip into SmsUuidBean; a parse
                    // failure is logged and no agreement dialog appears.
                    val json = GsonUtil.toJson(response.data)
                    val smsUuidBean = GsonUtil.GsonToBean(json, SmsUuidBean::class.java)
                    activity.showAgreementDialog(smsUuidBean.smsUuid)
                } catch (e: Exception) {
                    Logger.withTag("kestrel").error(e)
                }
            }
            // This dialog hides its title before the texts are set, unlike the branch above.
            10904 -> try {
                val dlg = ConfirmDialog(activity, false)
                dlg.setContent("该账号暂未在本次Beta公测范围内，请前往应用商城下载晨帆优选APP", true)
                dlg.hideTitle()
                dlg.setRightText("确定")
                dlg.setLeftText("取消")
                dlg.show()
                // Confirm goes to DialogConfirmListener, while the cancel button only dismisses.
                dlg.rightButton.setOnClickListener(DialogConfirmListener(dlg))
                dlg.leftButton.setOnClickListener(SmsDialogCloseListener(dlg))
                dlg.show()
            } catch (e: Exception) {
                // a dialog that cannot be shown is skipped silently
            }
            // Code 10128 opens the bound-phone screen through ARouter with no extras.
            10128 -> ARouter.getInstance()
                .build("/account_m/BoundPhoneActivity").navigation()
            100016 -> {
                // Code 100016 hands the response entirely to AccountHelper without using its data.
                AccountHelper.alertUserMustModifyPassword()
            }
            else -> ToastUtils.show(response.message)
        }
    }
}
