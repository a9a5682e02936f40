/*
 * Handles a click on an OptionAdapter row by passing the holder's current position to the
 * adapter's listener, if there is one, and then recording the click for analytics.
 */
package app.scene.options

import android.view.View
import app.ui.recycler.ViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class OptionClickListener(
    val adapter: OptionAdapter,
    val holder: ViewHolder
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        adapter.listener?.onOptionSelected(holder.position)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
