/*
 * A zero-argument function whose only effect is dismissing the held ShareDialog.
 */
package app.share

import com.dalsabex.share.ShareDialog

class DismissShareDialogC(val dialog: ShareDialog) : Function0<Unit> {
    override fun invoke() {
        dismissDialog()
    }

    private fun dismissDialog() {
        dialog.dismiss()
    }
}
