/*
 * Forwards a tap on the grid's add slot to the adapter's listener, if one is set, then reports the
 * click to Sensors analytics.
 */
package app.apply.image

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class AddClickListener(private val adapter: ImageGridAdapter) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.listener?.onAddClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
