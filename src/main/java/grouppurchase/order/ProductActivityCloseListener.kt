/*
 * Closes the product activity when the bound view is clicked, then reports the click to the
 * analytics SDK. The annotation marks this handler as already instrumented.
 */
package grouppurchase.order

import android.view.View
import com.hikvision.grouppurchase.ui.GroupPurchaseProductActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ProductActivityCloseListener(private val activity: GroupPurchaseProductActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
