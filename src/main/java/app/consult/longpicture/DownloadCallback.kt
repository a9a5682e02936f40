package app.consult.longpicture

import android.os.Handler
import android.os.Looper
import app.download.FileDownloader
import app.ui.callbacks.toast.ToastUtils

/**
 * 加载图片
 */

class DownloadCallback(val presenter: LongPicturePresenter) : FileDownloader.DownloadListener {

    /**
     * Start and progress are ignored; success shows the image, an error closes the loading and says so.
     */
    override fun onError(message: String?) {

        // Called on the download's thread, so the dialog is closed on the main thread.
        Handler(Looper.getMainLooper()).post { presenter.view?.dismissLoading() }
        ToastUtils.showToast("图片加载失败")
    }

    override fun onSuccess(s: String?) {

        presenter.view?.showImage(s)
    }

    override fun onStart() {

    }

    override fun onProgress(progress: Int, total: Long) {

    }
}
