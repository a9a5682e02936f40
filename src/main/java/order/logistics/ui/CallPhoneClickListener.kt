/*
 * Handles the confirm button of a call dialog: it closes the dialog, opens the phone dialer with
 * the stored number filled in, then reports the click to the analytics helper.
 */
package order.logistics.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import app.dialog.ConfirmDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CallPhoneClickListener(
    private val dialog: ConfirmDialog,
    private val phoneNumber: String
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.dismiss()
        val intent = Intent()
        intent.action = Intent.ACTION_DIAL
        intent.data = Uri.parse("tel:${phoneNumber}")
        // With a null view nothing is launched, but the dialog has already been dismissed.
        v?.context?.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
