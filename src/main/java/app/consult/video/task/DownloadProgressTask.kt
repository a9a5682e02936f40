/*
 * Sets the loading dialog text to the current progress, so a progress of 42 shows as 正在下载42%.
 * VideoDownloadCallback posts one of these tasks for each progress event.
 */
package app.consult.video.task

import com.hikvision.security.support.consult.videodetail.ConsultVideoDetailActivity

class DownloadProgressTask internal constructor(val listener: VideoDownloadCallback, val progress: Int) : Runnable {

    override fun run() {
        ConsultVideoDetailActivity.getLoadingDialogFrom(listener.downloader.activity).setMessage("正在下载$progress%")
    }
}
