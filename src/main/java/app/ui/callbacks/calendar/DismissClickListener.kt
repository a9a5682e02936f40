/*
 * Click handler that closes the CalendarPickerDialog, then reports the click to Sensors Data,
 * whose SensorsDataInstrumented annotation marks the method for that SDK's tracking.
 */
package app.ui.callbacks.calendar

import android.view.View
import com.dalsabex.base.ui.widget.calendar.CalendarPickerDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DismissClickListener(private val dialog: CalendarPickerDialog) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
