/*
 * Click handler that reports an install request to the UpdatePrompt, dismisses the dialog, then
 * records the click with the Sensors Data auto-track helper.
 */
package app.upgrade

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.update.core.UpdatePrompt
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CancelClickListener(
    private val callback: UpdatePrompt,
    private val dialog: AlertDialog
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        callback.onInstallRequested()
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
