/*
 * Click listener that dismisses its ConfirmDialog; SetPasswordResultObserver attaches it to the
 * right button.
 */
package app.account.login

import android.view.View
import app.dialog.ConfirmDialog

class BetaNoticeConfirmListener(val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
