/*
 * Closes the submit-success activity when the bound view is clicked, then reports that click
 * through the analytics auto-track helper.
 */
package grouppurchase.order

import android.view.View
import com.hikvision.grouppurchase.ui.GroupPurchaseSubmitSuccessActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SubmitSuccessCloseListener(private val activity: GroupPurchaseSubmitSuccessActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
