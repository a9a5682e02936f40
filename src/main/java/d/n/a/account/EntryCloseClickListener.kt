/*
 * Closes the cancellation entry screen and then records the click; finish() only schedules
 * teardown, so the tracking call still runs.
 */
package d.n.a.account

import android.view.View
import com.hikvision.account.cancellation.CancellationEntryActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class EntryCloseClickListener(private val activity: CancellationEntryActivity):View.OnClickListener{

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
