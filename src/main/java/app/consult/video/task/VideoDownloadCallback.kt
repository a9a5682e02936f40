/*
 * Listener for a single video download. It moves progress, success and error events onto the main
 * thread as DownloadProgressTask, ScanVideoTask and DownloadFailedTask. All of them use the
 * activity's loading dialog, which onStart shows.
 */
package app.consult.video.task

import android.os.Handler
import android.os.Looper
import app.download.FileDownloader
import com.hikvision.security.support.consult.videodetail.ConsultVideoDetailActivity

class VideoDownloadCallback internal constructor(val downloader: VideoDownloadAction) : FileDownloader.DownloadListener {

    override fun onProgress(progress: Int, total: Long) {
        // The total argument is not used; only progress reaches the dialog text.
        Handler(Looper.getMainLooper()).post(DownloadProgressTask(this, progress))
    }

    override fun onSuccess(filePath: String?) {
        Handler(Looper.getMainLooper()).post(ScanVideoTask(this, filePath))
    }

    /**
     * Unlike the other three events, onStart updates and shows the dialog on whichever thread
     * calls it, without posting.
     */
    override fun onStart() {
        ConsultVideoDetailActivity.getLoadingDialogFrom(downloader.activity).setMessage("开始下载")
        ConsultVideoDetailActivity.getLoadingDialogFrom(downloader.activity).show()
    }

    override fun onError(error: String?) {
        Handler(Looper.getMainLooper()).post(DownloadFailedTask(this))
    }
}
