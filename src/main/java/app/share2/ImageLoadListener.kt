/*
 * Download listener that decodes the saved image, stores a compressed thumbnail in the helper's
 * share params, then posts the optional onLoaded callback through TaskDispatcher.
 */
package app.share2

import android.graphics.BitmapFactory
import app.download.FileDownloader.DownloadListener
import app.threading.TaskDispatcher

class ImageLoadListener(private val qqShareHelper: QqShareHelper, val onLoaded: (() -> Unit)?) : DownloadListener {
    override fun onStart() {

    }

    override fun onProgress(progress: Int, filesize: Long) {

    }

    /**
     * Errors post the same callback, leaving thumbData as it was.
     */
    override fun onError(error: String?) {
        TaskDispatcher.post {
            onLoaded?.invoke()
        }
    }

    override fun onSuccess(path: String?) {
        val bitmap = BitmapFactory.decodeFile(path)//解码文件路径获得的Bitmap为原始大图
        qqShareHelper.params.thumbData = with(qqShareHelper) { bitmap.compressThumbnail() }
        TaskDispatcher.post {
            onLoaded?.invoke()
        }
    }
}
