/*
 * Dismisses the AddCommentsDialog when the BackEditText reports a back press, so back closes the
 * dialog straight from the input field.
 */
package app.apply.dialog

import com.hikvision.security.support.dialog.AddCommentsDialog
import com.hikvision.security.support.widget.BackEditText

class CommentDialogBackListener(private val dialog: AddCommentsDialog) : BackEditText.BackListener {
    override fun onBack() {
        this.dialog.dismiss()
    }
}
