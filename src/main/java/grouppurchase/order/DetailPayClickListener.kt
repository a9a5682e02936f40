/*
 * Handles the confirm button of the detail screen's remind dialog, reaching the dialog through the
 * state observer's activity; it only closes the dialog and reports the click.
 */
package grouppurchase.order

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DetailPayClickListener(
    val owner: DetailStateObserver
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Confirm closes the remind dialog.
        owner.activity.remindDialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
