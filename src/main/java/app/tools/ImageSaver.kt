/*
 * Copies an image file into the MediaStore image collection and broadcasts a media-scan request
 * for its path. When notifyEvent is set, the outcome is posted as a DownloadImageFinishEvent:
 * success events carry target and path, while failure events carry only target.
 */
package app.tools

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import app.event.EventBus
import com.hikvision.security.support.event.DownloadImageFinishEvent
import java.io.File
import service.locator.ServiceLocator

object ImageSaver {

    fun saveImageToGallery(imageFile: File, notifyEvent: Boolean, target: String?) {
        val context = ServiceLocator.getAppContext()
        val path = imageFile.absolutePath
        val fileName = imageFile.name
        try {
            if (context != null) {
                // A null return from insertImage is turned into an exception, so the catch block
                // reports failure instead of posting the success event.
                MediaStore.Images.Media.insertImage(context.contentResolver, path, fileName, null) ?: throw IllegalStateException()
                // Notify media scanner so the image appears in gallery
                context.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                    Uri.parse("file://$path")))
                if (notifyEvent) {
                    val event = DownloadImageFinishEvent(true)
                    event.target = target
                    event.path = path
                    EventBus.getInstance().post(event)
                }
            } else {
                // A missing app context is routed to the same failure branch by throwing.
                throw NullPointerException()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (notifyEvent) {
                val event = DownloadImageFinishEvent(false)
                event.target = target
                EventBus.getInstance().post(event)
            }
        }
    }
}
