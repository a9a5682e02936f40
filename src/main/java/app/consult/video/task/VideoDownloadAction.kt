/*
 * Confirm action of the download dialog. On confirm it starts downloading the video at
 * detailBean.videoUrl into a folder under external storage. VideoDownloadCallback then drives the
 * loading dialog, the media scan and the failure toast.
 */
package app.consult.video.task

import android.os.Environment
import app.dialog.TextDialog
import app.download.FileDownloader
import com.hikvision.security.support.consult.bean.ConsultDetailBean
import com.hikvision.security.support.consult.videodetail.ConsultVideoDetailActivity
import java.io.File

class VideoDownloadAction internal constructor(val detailBean: ConsultDetailBean, val activity: ConsultVideoDetailActivity) : TextDialog.DefaultButtonListener() {
    override fun onConfirm() {
        super.onConfirm()
        // The file name is the current time in milliseconds plus .mp4. Downloads started in
        // different milliseconds therefore never overwrite each other.
        FileDownloader.getInstance().download(detailBean.videoUrl, Environment.getExternalStorageDirectory().absolutePath + File.separator + "examplecorp/download", System.currentTimeMillis().toString() + ".mp4", VideoDownloadCallback(this))
    }
}
