package app.product.detail.wiring

import android.os.Environment
import app.download.FileDownloader
import d.v.a.e_2
import java.io.File

class ImageSaveAction(
    val listener: PreviewSaveListener,
    private val url: String
) : (Boolean, e_2) -> Unit {

    /**
     * Does nothing when permission is denied, so no toast is shown.
     */
    override fun invoke(isAllGranted: Boolean, permission: e_2) {
        if (isAllGranted) {
            // Name is the current time plus everything from the first dot in the URL, e.g.
            // "a.b/c.png" gives "<millis>.b/c.png". A URL without a dot throws.
            FileDownloader.getInstance().download(url, Environment.getExternalStorageDirectory().absolutePath + File.separator
                    + "examplecorp/download", System.currentTimeMillis().toString() + url.substring(url.indexOf(".")), DownloadCallback(this))
        }
    }
}
