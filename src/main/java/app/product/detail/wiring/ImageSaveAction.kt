package app.product.detail.wiring

import android.os.Environment
import app.download.FileDownloader
import com.tbruyelle.rxpermissions2.Permission
import java.io.File

class ImageSaveAction(
    val listener: PreviewSaveListener,
    private val url: String
) : (Boolean, Permission) -> Unit {

    /**
     * Does nothing when permission is denied, so no toast is shown.
     */
    override fun invoke(isAllGranted: Boolean, permission: Permission) {
        if (isAllGranted) {
            // Name is the current time plus everything from the first dot in the URL's last path
            // segment, e.g. "a.b/c.png" gives "<millis>.png". A segment without a dot is appended
            // whole.
            FileDownloader.getInstance().download(url, Environment.getExternalStorageDirectory().absolutePath + File.separator
                    + "examplecorp/download", System.currentTimeMillis().toString() + url.substringAfterLast('/').let { it.substring(it.indexOf('.').coerceAtLeast(0)) }, DownloadCallback(this))
        }
    }
}
