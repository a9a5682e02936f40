/*
 * VideoDownloadCallback.onError posts this task to the main thread. It closes the activity's
 * loading dialog and shows a 下载失败 toast.
 */
package app.consult.video.task

import app.ui.callbacks.toast.ToastUtils
import com.hikvision.security.support.consult.videodetail.ConsultVideoDetailActivity

class DownloadFailedTask internal constructor(val listener: VideoDownloadCallback) : Runnable {

    override fun run() {
        ConsultVideoDetailActivity.getLoadingDialogFrom(listener.downloader.activity).dismiss()
        ToastUtils.show("下载失败")
    }
}
