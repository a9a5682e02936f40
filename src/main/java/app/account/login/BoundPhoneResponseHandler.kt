/*
 * Observes the bound-phone response and maps each server code to one UI outcome. Success stores
 * the token through AccountHelper. Some codes open confirm dialogs, some open text dialogs, and
 * some call activity methods. Code 10124 shows a fixed toast, and any unlisted code toasts the
 * server message. Loading is hidden once, before branching.
 */
package app.account.login

import androidx.lifecycle.Observer
import app.dialog.ConfirmDialog
import app.dialog.TextDialog
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.ex.AccountHelper
import com.hikvision.account.new_login.BoundPhoneActivity
import com.hikvision.data.bean.account.TokenInfo

class BoundPhoneResponseHandler(private val activity: BoundPhoneActivity) : Observer<BaseResponse<*>> {
    override fun onChanged(response: BaseResponse<*>) {
        // This runs before the when block, so every response code, including unlisted ones, ends
        // the loading state.
        activity.hideLoading()

        when (response.code) {
            0 -> {
                // A success payload must be TokenInfo; a null or differently typed data value
                // makes this cast throw.
                AccountHelper.loginSuccess(response.data as TokenInfo)
            }
            10103 -> {
                // account disabled
                try {
                    // Any exception while the dialog is built or shown is swallowed, so this code
                    // then produces no visible feedback.
                    val dialog = ConfirmDialog(activity, false)
                    dialog.setContent("您的账号已停用，请联系管客服", true)
                    dialog.setRightText("联系客服")
                    dialog.setLeftText("取消")
                    dialog.show()

                    // 在下面监听中处理点击事件
                    dialog.rightButton.setOnClickListener(ShopLinkConfirmListener(dialog))
                    dialog.leftButton.setOnClickListener(DialogDismissListener(dialog))
                    dialog.show()
                } catch (e: Exception) {
                    // ignored
                }
            }

            10124 -> {
                ToastUtils.show("手机号和验证码错误")
            }

            10904 -> {
                try {
                    val dialog = ConfirmDialog(activity, false)
                    // The same beta-scope message appears in PwdLoginResponseHandler; here the
                    // title is hidden, and both buttons only dismiss the dialog.
                    dialog.setContent("该账号暂未在本次Beta公测范围内，请前往应用商城下载蓝鲸助手APP", true)
                    dialog.hideTitle()
                    dialog.setRightText("确定")
                    dialog.setLeftText("取消")
                    dialog.show()

                    // 在下面监听中处理点击事件
                    dialog.rightButton.setOnClickListener(DialogDismissListener2(dialog))
                    dialog.leftButton.setOnClickListener(DialogCancelListener(dialog))
                    dialog.show()
                } catch (e: Exception) {
                    // ignored
                }
            }

            // Code 10109 is handed to the activity's own agreement dialog.
            10109 -> {
                activity.showAgreementDialog()
            }

            // Codes 10120 and 10110 share one prompt, and its confirm button runs
            // OpenSmsLoginConfirmAction.
            10120, 10110 -> {
                // 手机号绑定其他微信号..
                TextDialog(activity, OpenSmsLoginConfirmAction())
                        .withTitle("友情提示")
                        .withMessage("此手机号已绑定其他微信号，直接前往登录？")
                        .withCancelText("取消")
                        .withConfirmText("去登录")
                        .show()
            }

            else -> {
                // A null message is replaced, so the toast call never receives null.
                ToastUtils.show(response.message ?: "")
            }
        }
    }
}
