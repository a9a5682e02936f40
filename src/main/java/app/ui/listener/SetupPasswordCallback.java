/*
 * Observer for the set-password request. A successful response's data goes to the activity's
 * static result handler, and a failed response's message is shown as a toast; the disposable is
 * handed to the base observer.
 */
package app.ui.listener;

import com.dalsabex.base.net.retrofit.BaseResponse;
import com.hikvision.security.support.ui.SetupPasswordActivity;

import app.net.rx.BaseObserver;

import app.ui.callbacks.toast.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

public class SetupPasswordCallback extends BaseObserver<Object> {
    public final SetupPasswordActivity activity;

    public SetupPasswordCallback(SetupPasswordActivity activity, CompositeDisposable disposable) {
        super(disposable);
        this.activity = activity;
    }

    @Override public void onSuccess(BaseResponse<Object> data) {
        SetupPasswordActivity.handleResult(activity, data.getData());
    }

    @Override public void onFail(BaseResponse<Object> data) {
        ToastUtils.showToast(data.getMessage());
    }
}
