/*
 * Moves from the cancellation entry screen to the tips screen and records the click for analytics.
 */
package d.n.a.account

import android.content.Intent
import android.view.View
import com.hikvision.account.cancellation.CancellationEntryActivity
import com.hikvision.account.cancellation.CancellationTipsActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class EntryNextClickListener(private val activity: CancellationEntryActivity):View.OnClickListener{

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The entry activity is not finished, so Back returns to it.
        activity.startActivity(Intent(activity, CancellationTipsActivity::class.java))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
