/*
 * Left-button listener for the com.mcu.iVMS download dialog: it only dismisses that dialog, then
 * passes the clicked view to SensorsDataAutoTrackHelper for tracking.
 */
package app.install.prompt

import android.view.View
import app.dialog.ConfirmDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class DialogDismissListenerIvms(private val dialog: ConfirmDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
