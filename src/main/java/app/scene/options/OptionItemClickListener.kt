/*
 * Turns a click on an option row into a callback that carries the row's selection path. The row's
 * level is inferred from how many parent indexes its adapter holds: none means top level, one
 * means second level, two means third level. The row's position is appended after those indexes.
 */
package app.scene.options

import android.view.View
import app.ui.recycler.ViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OptionItemClickListener(val adapter: OptionNodeAdapter, val holder: ViewHolder): View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (adapter.firstSelectedId == null) {
            adapter.listener?.onOptionSelected(holder.position, null, null)
        } else if (adapter.secondSelectedId == null) {
            adapter.listener?.onOptionSelected(adapter.firstSelectedId!!, holder.position, null)
        } else {
            adapter.listener?.onOptionSelected(adapter.firstSelectedId!!, adapter.secondSelectedId, holder.position)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
