/*
 * Downloads a URL to a file and reports progress through a DownloadListener. download builds a
 * streaming call from a lazily created DownloadApi, runs it on RxJava io threads and subscribes a
 * DownloadObserver, which hands the body back through saveResponse to writeFile. writeFile
 * prepares the directory, deletes any existing file, copies the body in 2048-byte chunks and
 * closes the streams whatever the outcome. The api field is static, so every instance, including
 * the singleton, shares it.
 */
package app.download;

import android.text.TextUtils;

import app.net.ServiceCreator;

import app.file.StorageDirs;

import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;
import com.orhanobut.logger.Logger;

public class FileDownloader {

    /**
     * Static bridge so the observer can call writeFile on the downloader that started the request.
     */
    public static void saveResponse(FileDownloader downloader, String savePath, String fileName, ResponseBody body, FileDownloader.DownloadListener listener) {
        downloader.writeFile(savePath, fileName, body, listener);
    }

    private static class SingletonHolder {
        public static final FileDownloader instance = new FileDownloader();

        public static FileDownloader get() {
            return SingletonHolder.instance;
        }
    }

    /**
     * Static, so every FileDownloader shares one API client; volatile so the double-checked read
     * in getApi sees a fully published value.
     */
    public static volatile DownloadApi api;

    public FileDownloader() {
    }

    /**
     * Double-checked lazy creation on a volatile field.
     */
    public final DownloadApi getApi() {
        if (api == null) {
            synchronized (ServiceCreator.class) {
                if (api == null) {
                    api = ServiceCreator.create(DownloadApi.class);
                }
            }
        }

        return api;
    }

    public void download(String url, String savePath, String fileName, FileDownloader.DownloadListener listener) {
        // Both the request and the file writing in onNext run on an io scheduler, so progress,
        // success and error callbacks arrive off the calling thread.
        this.getApi().fetchStream(url)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new DownloadObserver(this, listener, savePath, fileName));
    }

    public final void writeFile(String savePath, String fileName, ResponseBody body, FileDownloader.DownloadListener listener) {

        // An empty or null savePath falls back to the cache directory; fileName is used as given.
        File note = TextUtils.isEmpty(savePath) ? new File(StorageDirs.getCacheDirectory(), fileName) : new File(savePath, fileName);
        if (note.getParentFile().exists()) {
            if (note.exists()) {
                // If deletion fails the file still exists, so createNewFile returns false and the
                // error branch below reports it.
                boolean delete = note.delete();
                if (delete) {
                    Logger.w("删除历史文件成功.");
                }
            }

        } else {
            boolean mkdirs = note.getParentFile().mkdirs();
            // A missing parent that cannot be created aborts before the body stream is opened; the
            // body is closed first.
            if (!mkdirs) {
                body.close();
                Logger.w("创建目录失败.");
                listener.onError("创建目录失败");
                return;
            } else {
                Logger.w("创建目录成功.");
            }
        }

        InputStream inputStream = body.byteStream();
        long current = 0;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        byte[] buf = new byte[2048];
        int len = 0;
        try {
            if (note.createNewFile()) {
                fos = new FileOutputStream(note);
                bos = new BufferedOutputStream(fos);
                while ((len = inputStream.read(buf)) != -1) {
                    bos.write(buf, 0, len);
                    current += len;
                    // contentLength is -1 when the length is unknown; otherwise the percentage
                    // uses integer math, e.g. 1024 of 4096 bytes gives 1024 * 100 / 4096 = 25.
                    long total = body.contentLength();
                    if (total != -1) {
                        listener.onProgress((int) (current * 100 / total), total);
                    } else {
                        // With no known length, progress is a fixed 50 on every chunk.
                        listener.onProgress(50, total);
                    }
                }
                bos.flush();
                listener.onSuccess(note.getAbsolutePath());
            } else {
                listener.onError("创建文件失败");
                Logger.w("创建文件失败.");
            }
        } catch (IOException e) {
            e.printStackTrace();
            listener.onError(e.getMessage());
            Logger.w("写入文件IO出错.");
        } finally {
            try {
                // The input stream is closed first; if that throws, the output streams are still
                // closed below.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (bos != null) {
                    bos.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    public static FileDownloader getInstance() {
        return SingletonHolder.get();
    }

    public interface DownloadListener {
        void onStart();

        void onProgress(int currentLength, long all);

        void onSuccess(String path);

        void onError(String message);
    }
}
