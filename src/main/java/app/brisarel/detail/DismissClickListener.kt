/*
 * Closes the given reward pay detail dialog on click, then reports the click to the Sensors Data
 * auto-tracking helper.
 */
package app.brisarel.detail

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DismissClickListener(private val dialog: RewardPayDetailDialog) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
