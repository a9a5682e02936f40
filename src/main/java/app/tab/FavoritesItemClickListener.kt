/*
 * Forwards a row tap to the adapter's ItemActionListener with the position captured at bind time,
 * then records the click with the analytics auto-track helper.
 */
package app.tab

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class FavoritesItemClickListener(
    private val adapter: FavoritesAdapter,
    private val position: Int
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.listener?.onItemClick(position)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
