/*
 * Builds a new prompt dialog for RegisterIdentifyCodeActivity on each call, with a fixed text and
 * icon. Neither the back key nor an outside touch can dismiss it, so it closes only through code.
 */
package account.ui

import app.dialog.DialogBuilder
import app.dialog.PromptDialog
import com.hikvision.security.support.account.ui.RegisterIdentifyCodeActivity

class LoginSuccessToastProvider(private val activity: RegisterIdentifyCodeActivity) : () -> DialogBuilder<PromptDialog> {

    override fun invoke() : DialogBuilder<PromptDialog> {
        return PromptDialog(activity).apply { setPromptAndIcon("登录成功") }.getDialogBuilder().apply {
            withGravity(2000)
            withCanceledOnTouchOutside(false)
            withCancelable(false)
        }
    }
}
