/*
 * Forwards a tap on an image cell to the adapter's listener as a preview request, then reports the
 * click to Sensors analytics.
 */
package app.apply.image

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ImageClickListener(private val adapter: ImageGridAdapter, private val holder: ImageGridAdapter.ViewHolder) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The position is read at tap time rather than bind time, so it follows items that shifted
        // after removals.
        adapter.listener?.onPreviewClick(holder.adapterPosition)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
