package grouppurchase.order

import android.view.View

import com.hikvision.grouppurchase.ui.GroupPurchaseDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DetailBackClickListener(
    val activity: GroupPurchaseDetailActivity
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Back handling goes through the activity's own method instead of finishing directly.
        activity.onBackClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
