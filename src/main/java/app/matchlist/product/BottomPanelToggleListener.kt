/*
 * Switches the list between edit mode and normal mode on a click, using the current adapter's
 * selectable flag to pick the direction, and reports the click to the analytics helper.
 */
package app.matchlist.product

import android.view.View
import com.hikvision.matchlist.current.list.CurrentMatchListActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class BottomPanelToggleListener(private val activity: CurrentMatchListActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // The adapter's selectable flag marks edit mode.
        if (CurrentMatchListActivity.getCurrentAdapterFrom(activity).selectable == true) {
            // A null selectable flag is not equal to true, so it takes the else branch.
            CurrentMatchListActivity.callExitEditMode(activity)
        } else {
            CurrentMatchListActivity.finishEditModeFrom(activity)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
