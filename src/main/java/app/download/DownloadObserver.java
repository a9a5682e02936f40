/*
 * Bridges one streamed download response to file writing and listener callbacks: subscribing
 * signals onStart, each received body is handed to the downloader's writeFile with the stored path
 * and name, and stream errors reach the listener as message text only.
 */
package app.download;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

 public class DownloadObserver implements Observer<ResponseBody> {
    public final FileDownloader fileSaver;
    public final FileDownloader.DownloadListener listener;
    public final String savePath;
    public final String fileName;

     public DownloadObserver(FileDownloader fileSaver, FileDownloader.DownloadListener listener, String savePath, String fileName) {
        this.fileSaver = fileSaver;
        this.listener = listener;
        this.savePath = savePath;
        this.fileName = fileName;
    }

    @Override
    public void onNext(ResponseBody body) {
         FileDownloader.saveResponse(fileSaver, this.savePath, this.fileName, body, this.listener);
    }

    @Override
    public void onError(Throwable throwable) {
        this.listener.onError(throwable.getMessage());
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.listener.onStart();
    }

    /**
     * Success is reported by writeFile, so nothing is needed here.
     */
    @Override
    public void onComplete() {

    }
}
