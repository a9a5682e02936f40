/*
 * Click handler that hands the save action to the activity's confirmExit and logs the tap.
 */
package address.click

import android.view.View

import com.dalsabex.address.add.AddAddressActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SaveClickListener(private val activity: AddAddressActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // All save behaviour lives in confirmExit; this listener adds nothing beyond tracking.
        activity.confirmExit()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
