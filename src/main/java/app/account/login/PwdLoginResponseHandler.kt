/*
 * Observes the password-login response and branches on its code. Success converts the payload to
 * TokenInfo and applies it to the activity. Other codes open the register dialog, route to phone
 * binding, show confirm dialogs, or raise the must-change-password alert. Any unlisted code shows
 * the server message as a toast. Loading is always hidden first.
 */
package app.account.login

import androidx.lifecycle.Observer
import app.dialog.ConfirmDialog
import app.log.Logger
import app.ui.callbacks.toast.ToastUtils
import app.util.GsonUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.ex.AccountHelper
import com.hikvision.account.new_login.PwdLoginActivity
import com.hikvision.data.bean.account.TokenInfo

class PwdLoginResponseHandler(private val activity: PwdLoginActivity) : Observer<BaseResponse<*>> {
    override fun onChanged(response: BaseResponse<*>) {
        // Hiding the loading indicator before the when block means no branch has to do it.
        activity.hideLoading()

        when (response.code) {
            0 -> {
                val bean = response.data
                if (bean != null) {
                    // Serializing to JSON and parsing back turns whatever type data holds, such as
                    // a map, into TokenInfo; a null payload applies no token and shows nothing.
                    val tokenInfo = GsonUtil.GsonToBean(GsonUtil.toJson(bean), TokenInfo::class.java)
                    activity.applyToken(tokenInfo)
                }
            }
            10109 -> {
                activity.showRegisterDialog()
            }

            // Code 10128 opens BoundPhoneActivity through ARouter without passing any extras.
            10128 -> {
                // to bound phone
                ARouter.getInstance().build("/account_m/BoundPhoneActivity").navigation()
            }

            10103 -> {
                // user disabled
                try {
                    // Exceptions while the dialog is built are swallowed, so a failure here shows
                    // nothing to the user.
                    val dialog = ConfirmDialog(activity, false)
                    dialog.setContent("您的账号已停用，请联系管客服", true)
                    dialog.setRightText("联系客服")
                    dialog.setLeftText("取消")
                    // The first show() displays the texts; the second, after wiring listeners,
                    // re-applies the state.
                    dialog.show()

                    // 在下面监听中处理点击事件
                    dialog.rightButton.setOnClickListener(PwdLoginContactServiceListener(dialog))
                    dialog.leftButton.setOnClickListener(SimpleDismissListener(dialog))
                    dialog.show()
                } catch (e: Exception) {
                    // ignored
                }
            }

            10904 -> {
                try {
                    // Unlike the other dialog branches, a failure in this branch is logged under
                    // the devtag logger instead of being discarded.
                    val dialog = ConfirmDialog(activity, false)
                    dialog.setContent("该账号暂未在本次Beta公测范围内，请前往应用商城下载蓝鲸助手APP", true)
                    dialog.hideTitle()
                    dialog.setRightText("确定")
                    dialog.setLeftText("取消")
                    dialog.show()

                    // 在下面监听中处理点击事件
                    dialog.rightButton.setOnClickListener(PwdLoginDisabledContactListener(dialog))
                    dialog.leftButton.setOnClickListener(PwdLoginDisabledCancelListener(dialog))
                    dialog.show()
                } catch (e: Exception) {
                    Logger.tag("devtag").error(e)
                }
            }

            10110 -> {
                try {
                    val dialog = ConfirmDialog(activity, false)
                    // The dialog text comes from response.msg, so what the user reads depends on
                    // the server.
                    dialog.setContent(response.msg, true)
                    dialog.setRightText("去登录")
                    dialog.setLeftText("取消")
                    dialog.show()

                    // 在下面监听中处理点击事件
                    dialog.rightButton.setOnClickListener(PwdLoginGoLoginListener(dialog))
                    dialog.leftButton.setOnClickListener(PwdLoginCancelListener(dialog))
                    dialog.show()
                } catch (e: Exception) {
                    // ignored
                }
            }

            // Code 100016 is handed to AccountHelper's must-change-password alert.
            100016 -> {
                AccountHelper.alertUserMustModifyPassword()
            }

            else -> {
                // The message is passed as-is, without the null fallback that the bound-phone
                // handler uses.
                ToastUtils.show(response.message)
            }
        }
    }
}
