/*
 * Handles the buy button on the detail screen by passing the click to the activity's view model,
 * then reporting the click to analytics.
 */
package grouppurchase.order

import android.view.View

import com.hikvision.grouppurchase.ui.GroupPurchaseDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DetailBuyClickListener(
    val activity: GroupPurchaseDetailActivity
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        activity.vm.onBuyClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
