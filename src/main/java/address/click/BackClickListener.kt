/*
 * Click handler that closes a confirm dialog and reports the tap to Sensors analytics.
 */
package address.click

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import app.dialog.ConfirmDialog

class BackClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    /**
     * The annotation marks the method as already instrumented for Sensors tracking.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
