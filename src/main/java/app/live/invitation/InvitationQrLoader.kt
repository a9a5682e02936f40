/*
 * Builds the QR bitmap on the calling thread, then shows it on the main dispatcher via
 * applyQrCode, which ignores null.
 */
package app.live.invitation

import com.hikvision.ugc.live.liveroom.InvitationCardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun loadInvitationQr(activity: InvitationCardActivity) {

        val qrBitmap = activity.createQrBitmap()
        GlobalScope.launch(Dispatchers.Main) {
            applyQrCode(activity, qrBitmap)
        }
    }
