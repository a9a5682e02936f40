/*
 * Builds the prompt dialog shown after SMS login succeeds and returns its builder, so the caller
 * decides when to show it.
 */
package app.account.login

import app.dialog.DialogBuilder
import app.dialog.PromptDialog
import com.hikvision.account.new_login.SmsLoginActivity

internal class LoginSuccessDialogProvider2(val activity: SmsLoginActivity) :
    () -> DialogBuilder<PromptDialog> {

    override fun invoke(): DialogBuilder<PromptDialog> {
        val dialog = PromptDialog(activity)
        dialog.setPromptAndIcon("登录成功")
        return dialog.getDialogBuilder().apply {
            // The builder is also set to be neither cancelable nor canceled by an outside touch.
            withGravity(2000)
            withCanceledOnTouchOutside(false)
            withCancelable(false)
        }
    }
}
