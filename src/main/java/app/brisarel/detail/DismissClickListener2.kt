/*
 * Closes the detail activity's alert dialog, if one is set, when the rewards confirm button is
 * clicked, then records the click.
 */
package app.brisarel.detail

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DismissClickListener2(private val rewardsViewProvider: RewardsViewProvider) :
    View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        rewardsViewProvider.activity.alertDialog?.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
