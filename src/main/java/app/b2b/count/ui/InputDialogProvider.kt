/*
 * Creates a new EditTextDialog on the count management activity on every invocation, so no dialog
 * state carries over.
 */
package app.b2b.count.ui

import app.dialog.EditTextDialog
import com.hikvision.security.support.b2b.activity.CountManageActivity

class InputDialogProvider(private val manageActivity: CountManageActivity) : () ->
EditTextDialog {

    override fun invoke(): EditTextDialog {
        return EditTextDialog(manageActivity)
    }
}
