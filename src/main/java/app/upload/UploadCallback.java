/*
 * Observer for uploadFile that counts a response as success only when it carries non-null data.
 * Null data, or a failed request, is passed to listener.onFailure with the server message. The
 * uploader reference is stored but never read here.
 */
package app.upload;

import com.dalsabex.base.net.retrofit.BaseResponse;

import io.reactivex.disposables.CompositeDisposable;

import app.net.rx.BaseObserver;

public class UploadCallback extends BaseObserver<String> {
    public final UploadManager uploader;
    public final UploadManager.UploadListener listener;

    public UploadCallback(UploadManager uploader, CompositeDisposable disposable, UploadManager.UploadListener listener) {
        super(disposable);
        this.uploader = uploader;
        this.listener = listener;
    }

    @Override
    public void onSuccess(BaseResponse<String> baseResponse) {
        String data = baseResponse.getData();
        if (data != null) {
            listener.onSuccess(data);
        } else {
            listener.onFailure(baseResponse.getMessage());
        }
    }

    @Override
    public void onFail(BaseResponse<String> baseResponse) {
        listener.onFailure(baseResponse.getMessage());
    }
}
