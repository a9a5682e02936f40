/*
 * Reads the liveDetail parcelable from the activity's intent; null if the intent or extra is
 * absent.
 */
package app.live.invitation

import com.hikvision.ugc.bean.LiveDetailBean
import com.hikvision.ugc.live.liveroom.InvitationCardActivity

internal class LiveDetailProvider(private val activity: InvitationCardActivity) {
    operator fun invoke():LiveDetailBean? {
        return activity.intent?.getParcelableExtra("liveDetail")
    }
}
