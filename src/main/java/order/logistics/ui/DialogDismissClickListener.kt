/*
 * Closes the held confirmation dialog on click, then records the click through the analytics
 * helper; the dismissal comes before the tracking call.
 */
package order.logistics.ui

import android.view.View
import app.dialog.ConfirmDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DialogDismissClickListener(
    private val dialog: ConfirmDialog
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
