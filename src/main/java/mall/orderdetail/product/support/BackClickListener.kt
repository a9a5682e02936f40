/*
 * Closes the product order detail screen when the bound view is clicked, then reports the click to
 * Sensors Data.
 */
package mall.orderdetail.product.support

import android.view.View
import com.hikvision.security.support.mall.orderdetail.product.ProductOrderDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 页面返回
 */
class BackClickListener(private val activity: ProductOrderDetailActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // finish runs before the click is tracked.
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
