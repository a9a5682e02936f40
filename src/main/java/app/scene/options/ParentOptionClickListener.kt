/*
 * Turns a row click into onChildSelected: a parent column (selectedIndex null) reports its row as
 * position with no child, while a child column reports its parent index as position and its own
 * row as childIndex; for example, the first child of parent 2 gives (2, 0).
 */
package app.scene.options

import android.view.View
import app.ui.recycler.ViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ParentOptionClickListener(val adapter: ParentOptionAdapter,
                                         val holder: ViewHolder) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (adapter.selectedIndex == null) {
            adapter.listener?.onChildSelected(holder.position, null)
        } else {
            adapter.listener?.onChildSelected(adapter.selectedIndex!!, holder.position)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
