/*
 * Closes the given ConfirmDialog on click and then reports the click to the analytics auto-track
 * helper.
 */
package app.product.detail.wiring

import android.view.View
import app.dialog.ConfirmDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DialogDismissListener(private val dialog: ConfirmDialog) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        dialog.dismiss()
        // Tracking runs after dismiss, so a dismiss that throws skips the report.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
