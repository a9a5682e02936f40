/*
 * Closes the detail screen when its close control is tapped, finishing the activity first and then
 * reporting the click to analytics.
 */
package grouppurchase.order

import android.view.View

import com.hikvision.grouppurchase.ui.GroupPurchaseDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DetailCloseClickListener(
    val activity: GroupPurchaseDetailActivity
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
