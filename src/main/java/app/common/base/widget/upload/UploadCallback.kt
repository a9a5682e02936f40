/*
 * Keeps the MediaFileInfo shown in the upload view in step with what UploadManager reports:
 * onStart sets status 2 with zero progress, onProgress stores the percentage, and each ending
 * refreshes the adapter, posts a FileUploadEvent on EventBus and only then calls releaseRunning.
 */
package app.common.base.widget.upload

import app.upload.UploadManager
import com.dalsabex.base.bean.FileUploadEvent
import com.dalsabex.base.view.upload.UploadPhotoVideoView
import org.greenrobot.eventbus.EventBus

/**
 * Follows one file's upload: progress, the key on success (status 3), failure (status 4); either
 * end frees its slot in the view's queue.
 */
class UploadCallback(
    private val view: UploadPhotoVideoView,
    private val call: MediaFileInfo
) : UploadManager.UploadListener {

    override fun onStart() {
        // A repeated start clears the failed flag left by an earlier attempt.
        call.fileFail = false
        call.fileStatus = 2
        call.fileProgress = 0
    }

    override fun onProgress(prg: Int) {
        call.fileProgress = prg
    }

    override fun onSuccess(url: String) {
        call.fileKey = url
        call.fileStatus = 3
        call.fileFail = false
        call.fileProgress = 100
        view.adapter.notifyDataSetChanged()
        EventBus.getDefault().post(FileUploadEvent(true))
        view.releaseRunning(call)
    }

    override fun onFailure(msg: String?) {
        call.fileFail = true
        call.fileStatus = 4
        call.fileProgress = 0
        view.adapter.notifyDataSetChanged()
        EventBus.getDefault().post(FileUploadEvent(false))
        view.releaseRunning(call)
    }
}
