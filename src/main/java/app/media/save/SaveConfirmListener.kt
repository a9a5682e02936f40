/*
 * After confirmation, downloads the single URL straight through FileDownloader, with a
 * LoadingDialog that SingleDownloadCallback shows and dismisses.
 */
package app.media.save

import android.os.Environment
import app.dialog.LoadingDialog
import app.download.FileDownloader
import app.dialog.TextDialog
import java.io.File

/**
 * Desc: Confirm button listener for single-file save dialog, triggers FileDownloader directly for image download.
 */
class SaveConfirmListener(val handler: PermissionResultHandler) : TextDialog.DefaultButtonListener() {

    override fun onConfirm() {
        super.onConfirm()
        val progressDialog = LoadingDialog(handler.activity)
        val downloader = FileDownloader.getInstance()
        // The name is always current millis plus .png, whatever the URL's extension, unlike
        // downloadFile which takes the suffix from the URL.
        downloader.download(
            handler.url, (Environment.getExternalStorageDirectory().absolutePath
                    + File.separator + MediaSaver.DOWNLOAD_DIR),
            System.currentTimeMillis().toString() + ".png",
            SingleDownloadCallback(this, progressDialog)
        )
    }
}
