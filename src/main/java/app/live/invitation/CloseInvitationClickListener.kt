/*
 * Closes the invitation card activity when the bound view is tapped, then passes the tapped view
 * to the analytics click tracker; it holds no state besides the activity.
 */
package app.live.invitation

import android.view.View
import com.hikvision.ugc.live.liveroom.InvitationCardActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class CloseInvitationClickListener(private val activity:InvitationCardActivity):View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
