package app.consult.poster.listener

import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import app.download.FileDownloader
import com.hikvision.security.support.consult.posterdetail.ConsultPosterDetailActivity

/**
 * 保存海报回调
 */

class SavePosterCallback(private val parent: SavePosterClickListener) : FileDownloader.DownloadListener {

    override fun onError(message: String?) {

        // Download callbacks may arrive off the main thread, so the toast is posted to the main
        // looper.
        Handler(Looper.getMainLooper()).post(DownloadFailedToast)
    }

    override fun onSuccess(s: String?) {

        // The toast follows the gallery insert, which gives null when it fails; a null title is
        // passed through.
        val uri = MediaStore.Images.Media.insertImage(parent.activity.contentResolver, s,
            parent.activity.detailBean?.title,
            "示例商城海报")
        Handler(Looper.getMainLooper()).post(if (uri != null) DownloadSuccessToast else DownloadFailedToast)
    }

    override fun onStart() {

    }

    override fun onProgress(progress: Int, total: Long) {

    }
}
