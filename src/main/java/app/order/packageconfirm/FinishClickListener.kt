/*
 * Closes the confirm-order activity when the bound view is clicked. It then passes the clicked
 * view to the analytics auto-track helper, which records the click.
 */
package app.order.packageconfirm

import android.view.View
import com.hikvision.security.support.mall.buy.confirmorder.PackageConfirmOrderActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class FinishClickListener(private val activity: PackageConfirmOrderActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
