package app.common.base.widget.upload

import com.dalsabex.base.view.upload.UploadPhotoVideoView
import java.io.File
import top.zibin.luban.OnCompressListener

/**
 * After compressing a photo, its optimized path is stored and it joins the upload queue; if
 * compressing fails the original file is uploaded.
 */
class CompressCallback(
    private val view: UploadPhotoVideoView,
    private val call: MediaFileInfo
) : OnCompressListener {

    override fun onStart() {
    }

    override fun onSuccess(file: File?) {
        call.photoOptimizedPath = file?.absolutePath ?: ""
        view.enqueue(call)
    }

    override fun onError(e: Throwable?) {
        view.enqueue(call)
    }
}
