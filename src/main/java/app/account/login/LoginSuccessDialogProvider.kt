/*
 * Function object that builds a new PromptDialog with a fixed prompt and icon on every invoke and
 * returns its builder, set so that neither outside touches nor cancel dismiss it.
 */
package app.account.login

import app.dialog.DialogBuilder
import app.dialog.PromptDialog
import com.hikvision.account.new_login.RegisterActivity

class LoginSuccessDialogProvider(val activity : RegisterActivity) : () -> DialogBuilder<PromptDialog>{
    override fun invoke(): DialogBuilder<PromptDialog> {
        return PromptDialog(activity).apply {
            setPromptAndIcon("登录成功")
        }.getDialogBuilder().apply {
            withGravity(2000)
            withCanceledOnTouchOutside(false)
            withCancelable(false)
        }
    }
}
