package app.consult.longpicture

import app.download.FileDownloader
import app.mvp.BasePresenter

/**
 * 长图实现
 */

class LongPicturePresenter: BasePresenter<LongPictureView>(), LongPicturePresenter2 {

    fun downloadImage(url: String, fileName: String) {

        // The view hears of the result through DownloadCallback: the image, or a failure.
        FileDownloader.getInstance().download(
            url, null, fileName, DownloadCallback(this))
    }
}
