/*
 * Click listener for one shortcut row: it passes the bound item to the adapter's itemClick, then
 * reports the click to the analytics helper.
 */
package app.home.fastenter

import android.view.View
import com.dalsabex.base.ui.widget.ServiceWidget
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FastEnterClickListener(private val item: ServiceWidget.ServiceItem, private val adapter: FastEnterAdapter, private val position: Int) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.itemClick(item)
        //神策SDK自动埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
