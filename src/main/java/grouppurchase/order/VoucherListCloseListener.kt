/*
 * Closes the voucher-list activity when the bound view is clicked, then records the click through
 * the analytics auto-track helper.
 */
package grouppurchase.order

import android.view.View
import com.hikvision.grouppurchase.ui.GroupPurchaseVoucherListActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class VoucherListCloseListener(private val activity: GroupPurchaseVoucherListActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
