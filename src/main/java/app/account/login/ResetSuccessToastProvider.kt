/*
 * Each call builds a new prompt dialog builder for the SetPasswordActivity with a fixed message
 * and icon. The dialog can be closed neither by touching outside nor by pressing back.
 */
package app.account.login

import app.dialog.DialogBuilder
import app.dialog.PromptDialog
import com.hikvision.account.new_login.SetPasswordActivity

class ResetSuccessToastProvider(val activity: SetPasswordActivity) : () -> DialogBuilder<PromptDialog> {
    override fun invoke(): DialogBuilder<PromptDialog> {
        val prompt = PromptDialog(activity).apply { setPromptAndIcon("重置成功") }
            .getDialogBuilder()
            .apply {
                withGravity(2000)
                withCanceledOnTouchOutside(false)
                withCancelable(false)
            }
        return prompt
    }
}
