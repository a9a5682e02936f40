/*
 * Forwards a tap on a cell's delete button to the adapter's listener, then reports the click to
 * Sensors analytics.
 */
package app.apply.image

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DeleteClickListener(private val adapter: ImageGridAdapter, private val holder: ImageGridAdapter.ViewHolder) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The position is read at tap time, so earlier removals are already reflected in it.
        adapter.listener?.onDeleteClick(holder.adapterPosition)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
