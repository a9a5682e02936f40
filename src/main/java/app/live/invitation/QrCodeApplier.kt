/*
 * Puts the bitmap into the activity's ivQr image view; a null bitmap leaves the current image
 * untouched.
 */
package app.live.invitation

import android.graphics.Bitmap
import android.widget.ImageView
import com.hikvision.ugc.R
import com.hikvision.ugc.live.liveroom.InvitationCardActivity

internal fun applyQrCode(activity: InvitationCardActivity, qrBitmap: Bitmap?) {
    if (qrBitmap != null) {
        activity.findViewById<ImageView>(R.id.ivQr).setImageBitmap(qrBitmap)
    }
}
