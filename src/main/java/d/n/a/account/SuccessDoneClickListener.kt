/*
 * Done button on the success screen: asks the activity to show its exit dialog rather than closing
 * directly, then records the click for analytics.
 */
package d.n.a.account

import android.view.View
import com.hikvision.account.cancellation.CancellationSuccessActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SuccessDoneClickListener(private val activity: CancellationSuccessActivity):View.OnClickListener{

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.showExitDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
