/*
 * Handles a registration result. It first hides the activity's loading indicator, then branches on
 * the response code. Code 0 turns the data into a TokenInfo and passes it to
 * AccountHelper.loginSuccess. Codes 10904 and 10103 each open a two-button confirm dialog. Any
 * other code shows the response message as a toast.
 */
package app.account.login

import androidx.lifecycle.Observer
import app.dialog.ConfirmDialog
import app.util.GsonUtil
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.ex.AccountHelper
import com.hikvision.account.new_login.RegisterActivity
import com.hikvision.data.bean.account.TokenInfo

class RegisterResultObserver2<T>(val activity: RegisterActivity) : Observer<T> {

    override fun onChanged(result: T) {
        // The cast assumes every observed value is a BaseResponse; any other type throws
        // ClassCastException here, before loading is hidden.
        val response = result as BaseResponse<*>
        activity.hideLoading()

        when (response.code) {
            0 -> {
                response.data?.let {
                    // The data is serialized to JSON and parsed back so that whatever type it
                    // arrived as becomes a TokenInfo; null data skips login with no message.
                    AccountHelper.loginSuccess(GsonUtil.GsonToBean(GsonUtil.GsonString(it), TokenInfo::class.java), FinishActivityAction2(this))
                }
            }

            // Account is outside the current beta test
            10904 -> try {
                ConfirmDialog(activity, false).run {
                    setContent("该账号暂未在本次Beta公测范围内，请前往应用商城下载星辰优选APP", true)
                    hideTitle()
                    setRightText("确定")
                    setLeftText("取消")
                    show()
                    leftButton.setOnClickListener(PasswordDialogCloseListener(this))
                    rightButton.setOnClickListener(PhoneDialogCloseListener(this))
                    show()
                }
            } catch (e: Exception) {
            }

            // Unlike the 10904 branch, this dialog shows the server's own message and keeps its
            // title.
            10103 -> try {
                ConfirmDialog(activity, false).run {
                    setContent(response.msg, true)
                    setRightText("联系客服")
                    setLeftText("取消")
                    show()
                    leftButton.setOnClickListener(SmsDialogCancelListener(this))
                    rightButton.setOnClickListener(ShopLinkClickListener(this))
                    show()
                }
            } catch (e: Exception) {
            }

            else -> ToastUtils.show(response.msg)
        }
    }
}
