/*
 * Client for the media scanner connection that ScanVideoTask opens. It asks for the saved video to
 * be scanned once connected, and it disconnects when the scan completes. The connection is read
 * through the shared ref because it is created after this client.
 */
package app.consult.video.task

import android.media.MediaScannerConnection
import android.net.Uri
import app.ui.callbacks.toast.ToastUtils
import kotlin.jvm.internal.Ref

class MediaScanListener internal constructor(val task: ScanVideoTask, val connectionRef: Ref.ObjectRef<MediaScannerConnection?>) : MediaScannerConnection.MediaScannerConnectionClient {

    override fun onMediaScannerConnected() {
        // The success toast is shown as soon as the scan is requested, not when it finishes.
        connectionRef.element?.scanFile(task.filePath, "video/mp4")
        ToastUtils.show("保存成功，请到手机相册中查看")
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        connectionRef.element?.disconnect()
    }
}
