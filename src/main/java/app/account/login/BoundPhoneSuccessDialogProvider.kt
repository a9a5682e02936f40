/*
 * Builds the dialog shown after a successful phone binding. It is a PromptDialog with its text and
 * icon set, and is returned as its DialogBuilder with gravity 2000. Neither back press nor an
 * outside touch dismisses it.
 */
package app.account.login

import app.dialog.DialogBuilder
import app.dialog.PromptDialog
import com.hikvision.account.new_login.BoundPhoneActivity

class BoundPhoneSuccessDialogProvider(private val activity: BoundPhoneActivity) : () -> DialogBuilder<PromptDialog> {
    override fun invoke(): DialogBuilder<PromptDialog> {
        return PromptDialog(activity).run {
            setPromptAndIcon("绑定成功")
            getDialogBuilder().apply {
                withGravity(2000)
                withCanceledOnTouchOutside(false)
                withCancelable(false)
            }
        }
    }
}
