package app.b2b.count.ui

import app.dialog.TextDialog
import com.hikvision.security.support.b2b.activity.CountManageActivity

/**
 * A dialog button listener. Only the confirm action is overridden, and it starts the activity's
 * biometric prompt.
 */
class CountManageRefreshCallback(private val countManageActivity: CountManageActivity) :
    TextDialog.DefaultButtonListener() {

    override fun onConfirm() {
            countManageActivity.biometricPromptHelper.authenticate()
    }
}
