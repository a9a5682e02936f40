/*
 * Opens the share sheet from the detail header's menu button; the dialog is requested before the
 * click is reported to analytics.
 */
package grouppurchase.order

import android.view.View

import com.hikvision.grouppurchase.ui.GroupPurchaseDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DetailShareClickListener(
    val activity: GroupPurchaseDetailActivity
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // The header's menu button opens the share sheet.
        activity.showShareDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
