/*
 * Dialog button listener for IdentifyChoiceActivity: after the default confirm handling runs, it
 * finishes that activity.
 */
package account.apply.ui

import app.dialog.TextDialog

import com.hikvision.account.apply.IdentifyChoiceActivity

class IdentifyChoiceCallback(private val activity: IdentifyChoiceActivity) : TextDialog.DefaultButtonListener() {

    override fun onConfirm() {
        super.onConfirm()
        activity.finish()
    }

}
