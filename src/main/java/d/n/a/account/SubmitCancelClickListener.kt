/*
 * Cancel button of the cancellation submit screen: abandons the request by finishing the activity
 * without calling submitCancellation, then records the click.
 */
package d.n.a.account

import android.view.View
import com.hikvision.account.cancellation.CancellationSubmitActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SubmitCancelClickListener(private val activity: CancellationSubmitActivity) : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
