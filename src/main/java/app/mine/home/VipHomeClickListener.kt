/*
 * Opens the VIP home page through DiamondTypeEx on any click, then tracks the click; a single
 * shared instance serves every view it is set on.
 */
package app.mine.home

import android.view.View
import com.hikvision.hikhome.ex.DiamondTypeEx
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal object VipHomeClickListener : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        DiamondTypeEx.openSrdVipHomePage()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
