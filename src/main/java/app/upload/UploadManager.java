/*
 * Uploads a local file as one multipart part and reports start, progress and result through an
 * UploadListener. upload and uploadAlt build the same request: the file body is wrapped in
 * UploadRequestBody to count bytes and sent under the form name "file", with a random UUID plus
 * the original extension as its file name. They differ only in the endpoint method and callback
 * class. The shared UploadApi is created lazily once, the call runs through RxSchedulers.ioToMain,
 * and the callback receives the caller's CompositeDisposable.
 */
package app.upload;

import app.net.rx.RxSchedulers;
import app.net.ServiceCreator;

import java.io.File;
import java.util.UUID;

import io.reactivex.disposables.CompositeDisposable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadManager {
    public volatile static UploadApi api;

    public UploadApi getApi() {
        if (api == null) {
            // Double-checked locking: the second null test inside the lock stops two threads from
            // both creating the API, and the volatile field makes the published instance visible
            // to other threads.
            synchronized (ServiceCreator.class) {
                if (api == null) {
                    api = ServiceCreator.create(UploadApi.class);
                }
            }
        }
        return api;
    }

    /**
     * The holder class creates the shared instance on the first getInstance call. The constructor
     * stays public, so other instances can exist, and all of them share the static api.
     */
    private static class SingletonHolder {
        public static final UploadManager instance = new UploadManager();

        public static UploadManager get() {
            return instance;
        }
    }

    public static UploadManager getInstance() {
        return SingletonHolder.get();
    }

    public UploadManager() {

    }

    public void upload(String path, UploadListener listener, CompositeDisposable disposable) {
        File file = new File(path);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        UploadRequestBody requestBody = new UploadRequestBody(fileBody, listener);
        String fileName = file.getName();
        // 文件名没有扩展名时不追加后缀
        int dotIndex = fileName.lastIndexOf(".");
        // Keeps the last dot onwards: "photo.jpg" gives ".jpg", "a.tar.gz" gives ".gz", and
        // "README" gives "".
        String extension = dotIndex >= 0 ? fileName.substring(dotIndex) : "";
        MultipartBody.Part fileData = MultipartBody.Part.createFormData("file", UUID.randomUUID() + extension, requestBody);
        // Called on the caller's thread before the request is subscribed, so onStart always comes
        // before any progress or result callback.
        listener.onStart();
        getApi().uploadFile(fileData)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new UploadCallback(UploadManager.this, disposable, listener));
    }
    public void uploadAlt(String path, UploadListener listener, CompositeDisposable disposable) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        UploadRequestBody uploadRequestBody = new UploadRequestBody(requestBody, listener);
        String fileName = file.getName();
        // 文件名没有扩展名时不追加后缀
        int dotIndex = fileName.lastIndexOf(".");
        String extension = dotIndex >= 0 ? fileName.substring(dotIndex) : "";
        MultipartBody.Part fileData = MultipartBody.Part.createFormData("file", UUID.randomUUID() + extension, uploadRequestBody);
        listener.onStart();
        getApi().uploadFileAlt(fileData)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new AltUploadCallback(UploadManager.this, disposable, listener));
    }


    public interface UploadListener {
        void onSuccess(String url);
        void onFailure(String msg);
        void onProgress(int prg);
        void onStart();
    }


}
