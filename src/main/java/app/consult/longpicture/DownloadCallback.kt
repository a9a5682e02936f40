package app.consult.longpicture

import app.download.FileDownloader

/**
 * 加载图片
 */

class DownloadCallback(val presenter: LongPicturePresenter) : FileDownloader.DownloadListener {

    /**
     * Errors, start and progress are ignored; only success reaches the view.
     */
    override fun onError(message: String?) {

    }

    override fun onSuccess(s: String?) {

        presenter.view?.showImage(s)
    }

    override fun onStart() {

    }

    override fun onProgress(progress: Int, total: Long) {

    }
}
