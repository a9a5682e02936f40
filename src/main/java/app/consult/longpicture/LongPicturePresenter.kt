package app.consult.longpicture

import app.download.FileDownloader
import app.mvp.BasePresenter

/**
 * 长图实现
 */

class LongPicturePresenter: BasePresenter<LongPictureView>(), LongPicturePresenter2 {

    fun downloadImage(url: String, fileName: String) {

        // The view hears of the result only on success, through DownloadCallback.
        FileDownloader.getInstance().download(
            url, null, fileName, DownloadCallback(this))
    }
}
