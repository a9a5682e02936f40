/*
 * Builds the prompt shown after a successful password login. It is a PromptDialog with its text
 * and icon set, and is returned as its DialogBuilder with gravity 2000. Back press and outside
 * touches cannot dismiss it.
 */
package app.account.login

import app.dialog.DialogBuilder
import app.dialog.PromptDialog
import com.hikvision.account.new_login.PwdLoginActivity

class PwdLoginSuccessDialogProvider(private val activity: PwdLoginActivity) : () -> DialogBuilder<PromptDialog> {
    override fun invoke(): DialogBuilder<PromptDialog> {
        return PromptDialog(activity).run {
            setPromptAndIcon("登录成功")
            getDialogBuilder().apply {
                withGravity(2000)
                withCanceledOnTouchOutside(false)
                withCancelable(false)
            }
        }
    }
}
