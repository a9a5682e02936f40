/*
 * Forwards a click on a whole order row to the adapter's listener as an open-detail request for
 * the holder's current position; nothing happens when the adapter has no listener.
 */
package app.order

import android.view.View
import app.ui.recycler.ViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DetailClickListener(val adapter: OrderAdapter, val holder: ViewHolder) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        adapter.listener?.openDetail(holder.position())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
