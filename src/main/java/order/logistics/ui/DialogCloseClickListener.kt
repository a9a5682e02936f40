/*
 * Click handler that dismisses the held confirmation dialog and then reports the click to the
 * analytics helper; it keeps no other state.
 */
package order.logistics.ui

import android.view.View
import app.dialog.ConfirmDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DialogCloseClickListener(
    private val dialog: ConfirmDialog
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
