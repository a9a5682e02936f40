package app.account.login

import androidx.lifecycle.Observer
import app.dialog.ConfirmDialog
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.new_login.SetPasswordActivity
import com.orhanobut.logger.Logger

/**
 * Handles the set-password response: 0 succeeds, 10904 shows a beta notice, others toast.
 */
class SetPasswordResultObserver<T>(val activity: SetPasswordActivity) : Observer<T> {
    override fun onChanged(it: T) {
        // An unchecked cast, so a value of another type fails here with ClassCastException.
        val r: BaseResponse<String> = it as BaseResponse<String>
        Logger.t("json").d(r)
        activity.apply {
            // Loading is hidden before any branch so every outcome clears it.
            hideLoading()
            when (r.code) {
                0 -> {
                    SetPasswordActivity.handleSuccess(activity, r.data)
                }
                10904 -> {
                    try {
                        // 处理10904错误码
                        val dialog = ConfirmDialog(activity, false)
                        // The dialog is shown before the texts and listeners are set.
                        dialog.setContent("该账号暂未在本次Beta公测范围内，请前往应用商城下载星河优选APP", true)
                        dialog.show()

                        dialog.setRightText("确定")
                        dialog.setLeftText("取消")

                        // Build runs before the views are fetched so they exist for the listeners.
                        dialog.show()
                        dialog.rightButton.setOnClickListener(BetaNoticeConfirmListener(dialog))

                        dialog.leftButton.setOnClickListener(BetaNoticeCancelListener(dialog))

                        // Rebuilt after the listeners are attached.
                        dialog.show()
                    } catch (ex: Exception) {
                    }
                }
                else -> ToastUtils.show(r.msg ?: "")
            }
        }
    }
}
