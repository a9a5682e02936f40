/*
 * Sends confirm to the agree callback and cancel to PrivacyPolicyDialog.rejectPrivacy, which
 * finishes all activities.
 */
package app.account.privacy

import app.dialog.TextDialog

class PrivacyDialogListener(private val agreeCallback: () -> Unit) : TextDialog.ButtonListener {

    override fun onConfirm() {
        agreeCallback.invoke()
    }

    override fun onCancel() {
        PrivacyPolicyDialog.rejectPrivacy()
    }
}
