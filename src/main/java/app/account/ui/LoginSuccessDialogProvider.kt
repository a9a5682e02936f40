/*
 * On each call, builds a new prompt dialog for the login screen with an icon and the login success
 * text.
 */
package app.account.ui

import app.dialog.DialogBuilder
import app.dialog.PromptDialog
import com.hikvision.account.login.LoginActivity

class LoginSuccessDialogProvider(private val activity: LoginActivity) : () -> DialogBuilder<PromptDialog> {
    override fun invoke(): DialogBuilder<PromptDialog> {
        val promptDialog = PromptDialog(activity)
        // The prompt text is Chinese for "login successful".
        promptDialog.setPromptAndIcon("登录成功")
        val dialogBuilder = promptDialog.build()
        dialogBuilder.withGravity(2000)
        dialogBuilder.withCanceledOnTouchOutside(false)
        // Outside-touch cancel and general cancel are both turned off, so this builder gives the
        // user no way to dismiss the dialog early.
        dialogBuilder.withCancelable(false)
        return dialogBuilder
    }
}
