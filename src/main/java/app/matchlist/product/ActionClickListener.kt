/*
 * Dismisses the given confirmation dialog when the bound view is clicked, then reports the click
 * to the Sensors Data auto-tracking helper.
 */
package app.matchlist.product

import android.view.View
import app.dialog.ConfirmDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ActionClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
