/*
 * Close handler for the cancellation failure screen: finishes it, then records the click. When
 * SubmitResultObserver opened this screen, the submit screen is still on the back stack
 * underneath.
 */
package d.n.a.account

import android.view.View
import com.hikvision.account.cancellation.CancellationFailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FailCloseClickListener(private val activity: CancellationFailActivity) : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
