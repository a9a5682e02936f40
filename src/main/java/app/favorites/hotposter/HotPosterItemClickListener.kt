/*
 * Row click handler: it forwards the bound position to the adapter's listener, or does nothing
 * without one, and always records the click with Sensors analytics.
 */
package app.favorites.hotposter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 条目单击监听器
 */
class HotPosterItemClickListener(val adapter: HotPosterAdapter, val position: Int) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        adapter.listener?.onItemClick(position)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
