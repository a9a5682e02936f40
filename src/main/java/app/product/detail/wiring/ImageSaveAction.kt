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
            // Name is the current time plus everything from the first dot in the URL, e.g.
            // "a.b/c.png" gives "<millis>.b/c.png". A URL without a dot throws.
            FileDownloader.getInstance().download(url, Environment.getExternalStorageDirectory().absolutePath + File.separator
                    + "examplecorp/download", System.currentTimeMillis().toString() + url.substring(url.indexOf(".")), DownloadCallback(this))
        }
    }
}
