/*
 * Saves the invitation card through the activity when the bound view is tapped, then passes the
 * tapped view to the analytics click tracker.
 */
package app.live.invitation

import android.view.View
import com.hikvision.ugc.live.liveroom.InvitationCardActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class InvitationClickListener(private val activity: InvitationCardActivity): View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.saveCard()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
