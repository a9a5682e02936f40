/*
 * Close button of the cancellation tips screen: finishes it, returning to the entry screen that
 * EntryNextClickListener leaves on the back stack, then records the click.
 */
package d.n.a.account

import android.view.View
import com.hikvision.account.cancellation.CancellationTipsActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TipsCloseClickListener(private val activity: CancellationTipsActivity):View.OnClickListener{

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
