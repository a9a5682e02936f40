/*
 * Runs on the main thread after a video download succeeds. It closes the loading dialog and
 * connects a MediaScannerConnection so that MediaScanListener can register the file at filePath.
 */
package app.consult.video.task

import android.media.MediaScannerConnection
import com.hikvision.security.support.consult.videodetail.ConsultVideoDetailActivity
import kotlin.jvm.internal.Ref

class ScanVideoTask internal constructor(val listener: VideoDownloadCallback, val filePath: String?) : Runnable {

    override fun run() {
        ConsultVideoDetailActivity.getLoadingDialogFrom(listener.downloader.activity).dismiss()

        // The connection needs its client at construction, and the client needs the connection.
        // The ref is created empty, the client holds it, and then the ref is filled before
        // connect() is called.
        val connectionRef = Ref.ObjectRef<MediaScannerConnection?>()
        connectionRef.element = null
        var client = MediaScanListener(this, connectionRef)
        connectionRef.element = MediaScannerConnection(listener.downloader.activity, client)
        connectionRef.element!!.connect()
    }
}
