/*
 * Closes the held activity on a tap, then reports the click to analytics; tracking runs after
 * finish() has been requested.
 */
package invoiceinfo

import android.view.View
import com.hikvision.security.support.mall.buy.invoiceinfo.InvoiceInfoFillActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FinishClickListener(private val activity: InvoiceInfoFillActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
