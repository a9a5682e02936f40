/*
 * A click listener for the password-login 10110 dialog. It routes to the SMS login screen with
 * is_force set to true, then dismisses the dialog and records the click.
 */
package app.account.login

import android.view.View
import app.dialog.ConfirmDialog
import app.router.navigateWithJob
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PwdLoginGoLoginListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Navigation is requested before dismissal, so the route starts even though the dialog
        // closes right after.
        navigateWithJob("/account_m/SmsLoginActivity") {
            withBoolean("is_force", true)
        }
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
