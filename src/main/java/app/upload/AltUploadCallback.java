/*
 * Observer for the uploadFileAlt request that passes the outcome to an UploadListener. A non-null
 * response hands its data to onSuccess, and a failed request sends the server message to
 * onFailure. The uploader reference is stored but never read here.
 */
package app.upload;

import com.dalsabex.base.net.retrofit.BaseResponse;

import io.reactivex.disposables.CompositeDisposable;

import app.net.rx.BaseObserver;

public class AltUploadCallback extends BaseObserver<String> {
    public final UploadManager uploader;
    public final UploadManager.UploadListener listener;

    public AltUploadCallback(UploadManager uploader, CompositeDisposable disposable, UploadManager.UploadListener listener) {
        super(disposable);
        this.uploader = uploader;
        this.listener = listener;
    }

    @Override
    public void onSuccess(BaseResponse<String> baseResponse) {
        if (baseResponse != null) {
            // The data is passed on even when it is null, whereas UploadCallback reports null data
            // as a failure.
            listener.onSuccess(baseResponse.getData());
        } else {
            listener.onFailure(baseResponse.getMessage());
        }
    }

    @Override
    public void onFail(BaseResponse<String> baseResponse) {
        listener.onFailure(baseResponse.getMessage());
    }
}
