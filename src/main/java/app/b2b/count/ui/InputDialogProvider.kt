package app.b2b.count.ui

import app.dialog.ConfirmCallback
import com.hikvision.security.support.b2b.activity.CountManageActivity

class InputDialogProvider(private val manageActivity: CountManageActivity) : () ->
ConfirmCallback {

    override fun invoke(): ConfirmCallback {
        return ConfirmCallback(manageActivity)
    }
}
