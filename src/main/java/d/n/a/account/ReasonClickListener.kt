/*
 * Toggles a reason's selection in place on the adapter's own bean and redraws only this row's
 * icon, without notifying the adapter.
 */
package d.n.a.account

import android.view.View
import app.ui.recycler.ViewHolder
import com.hikvision.account.R
import com.hikvision.account.bean.CancellationReasonBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ReasonClickListener(private val bean: CancellationReasonBean, private val holder: ViewHolder) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // SubmitClickListener later reads these flags from the adapter data to build the reason
        // string.
        bean.selected = !bean.selected
        if (bean.selected) {
            holder.setImageResource(R.id.ivStatus, R.drawable.img_check)
        } else {
            holder.setImageResource(R.id.ivStatus, R.drawable.img_uncheck)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
