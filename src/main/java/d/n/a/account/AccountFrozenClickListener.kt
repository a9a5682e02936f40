/*
 * Click handler for the frozen-account screen: it asks the activity to exit the page, and only
 * after that call returns does it record the click for analytics.
 */
package d.n.a.account

import android.view.View
import com.hikvision.account.cancellation.AccountFrozenActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class AccountFrozenClickListener(private val activity: AccountFrozenActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.exitPage()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
