/*
 * Confirming the exit dialog on the success screen sends the user to login through HomeNavigator,
 * then finishes this screen.
 */
package d.n.a.account

import app.dialog.TextDialog
import com.hikvision.account.cancellation.CancellationSuccessActivity

class SuccessDialogCallback(private val activity: CancellationSuccessActivity):TextDialog.DefaultButtonListener() {

    override fun onConfirm() {
        super.onConfirm()
        HomeNavigator.navigateHome()
        activity.finish()
    }
}
